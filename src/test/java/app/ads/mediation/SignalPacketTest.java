/*
 * Round-trips SignalPacket through an Android Parcel and checks that key, timestamp, payload and
 * extras come back. It also covers the case where every nullable field is null.
 */
package app.ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignalPacketTest {
    /**
     * Writes the packet, rewinds and reads it back with CREATOR. The position check fails the test
     * if the reader consumes more or fewer bytes than were written, so a mismatch in field order
     * or presence between write and read shows up here.
     */
    private static SignalPacket roundTrip(SignalPacket packet) {
        Parcel parcel = Parcel.obtain();
        packet.writeToParcel(parcel, 0);
        int size = parcel.dataPosition();
        parcel.setDataPosition(0);
        SignalPacket read = SignalPacket.CREATOR.createFromParcel(parcel);
        assertEquals(size, parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void creatorReadsBackWhatThePacketWrites() {
        Bundle extras = new Bundle();
        extras.putString("slot", "home");
        SignalPacket read = roundTrip(new SignalPacket("sig", 1234567890123L, new AdEvent(), extras));
        assertEquals("sig", read.key);
        assertEquals(1234567890123L, read.timestamp);
        assertNotNull(read.payload);
        assertEquals("home", read.extras.getString("slot"));
    }

    @Test
    public void nullFieldsAreLeftOutAndReadBackAsNull() {
        // With every reference null, the size check in roundTrip confirms that the read stops
        // exactly where the write ended.
        SignalPacket read = roundTrip(new SignalPacket(null, 5L, null, null));
        assertNull(read.key);
        assertEquals(5L, read.timestamp);
        assertNull(read.payload);
        assertNull(read.extras);
    }
}

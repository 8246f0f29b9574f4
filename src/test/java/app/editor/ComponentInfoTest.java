/*
 * Checks that ComponentInfo.toString renders the record as Java source for a ComponentInfo
 * constructor call.
 */
package app.editor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComponentInfoTest {

    @Test
    public void rendersTheRecordAsAConstructorCall() {
        ComponentInfo info = new ComponentInfo();
        info.x = 1.5f;
        info.y = 2f;
        info.width = 30;
        info.height = 40;
        info.rotation = 45f;
        info.scale = 2.5f;
        info.imagePath = "pcpe_hair_1";
        info.flipMode = 3;
        info.zOrder = 255;
        info.name = "colored";
        info.shadow = 1;
        info.fontName = "0,0";
        info.fontPath = "LOCKED";
        // Arguments come out in a fixed order that differs from the order the fields are set
        // above. Floats carry an f suffix, strings are quoted, and position and size are wrapped
        // in Constants calls, so any change to toString's order or formatting breaks this exact
        // match.
        assertEquals("new ComponentInfo(templateId, Constants.getNewX(1.5f), Constants.getNewY(2.0f), "
                + "Constants.getNewWidth(30), Constants.getNewHeight(40), 45.0f, 2.5f, \"pcpe_hair_1\", \"\", 0, 3, "
                + "255, 0, 2, 0, 0, \"\", \"colored\", 1, 0, \"0,0\", \"LOCKED\", \"\", null, null)", info.toString());
    }
}

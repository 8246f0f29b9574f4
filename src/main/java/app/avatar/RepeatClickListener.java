/*
 * Turns a press into one immediate click followed by repeated clicks. On ACTION_DOWN it clicks
 * once and schedules repeatRunnable after initialDelay milliseconds. The runnable then reschedules
 * itself every interval milliseconds, and ACTION_UP or ACTION_CANCEL removes it. One Handler does
 * all the scheduling, and pressedView carries the touched view from the down event to each repeat.
 */
package app.avatar;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Fires the click listener once on press and then repeatedly while the view stays pressed.
 */
@SuppressLint("ClickableViewAccessibility")
public class RepeatClickListener implements View.OnTouchListener {
	
	/**
	 * Made with the no-argument constructor, this Handler is bound to the Looper of the thread
	 * that builds the listener, so the listener must be constructed on a Looper thread such as the
	 * UI thread.
	 */
	public Handler handler = new Handler();
	public int initialDelay;
	public final int interval;
	public View pressedView;
	public final View.OnClickListener clickListener;

	public Runnable repeatRunnable = new Runnable() {
		@Override
		public void run() {
			// The next run is posted before the click fires, so runs are spaced by interval. For
			// example, an initialDelay of 400 and an interval of 100 give clicks at 0, 400, 500
			// and 600 ms while the view stays pressed.
			handler.postDelayed(this, RepeatClickListener.this.interval);
			clickListener.onClick(RepeatClickListener.this.pressedView);
		}
	};

	public RepeatClickListener(int initialDelay, int interval, View.OnClickListener clickListener) {
		if (initialDelay < 0 || interval < 0)
			throw new IllegalArgumentException("negative interval");
		
		this.initialDelay = initialDelay;
		this.interval = interval;
		this.clickListener = clickListener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Removing any pending run first keeps a second down event from starting a second
			// parallel repeat chain.
			handler.removeCallbacks(repeatRunnable);
			handler.postDelayed(repeatRunnable, initialDelay);
			pressedView = view;
			pressedView.setPressed(true);
			clickListener.onClick(view);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(repeatRunnable);
			pressedView.setPressed(false);
			pressedView = null;
			return true;
		}
		return false;
	}
}

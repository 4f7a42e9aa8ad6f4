package solmeza.fartburpsneeze;

import android.content.Context;

// a leg moved with the phone in the pocket: the shake of shakelistener, gentler
public class legslistener extends shakelistener {

	/**
	 * Lower than the plain shake's 12, so smaller movements still count.
	 */
	private static final float LEGS_THRESHOLD = 6f;

	public legslistener(Context context) {
		super(context, LEGS_THRESHOLD);
	}
}

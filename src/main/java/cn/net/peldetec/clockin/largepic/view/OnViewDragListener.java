package cn.net.peldetec.clockin.largepic.view;

/**
 * Callback for when the photo is being dragged.
 */
public interface OnViewDragListener {
	
	/**
	 * @param dx - the amount of pixels being dragged along the x axis.
	 * @param dy - the amount of pixels being dragged along the y axis.
	 */
	void onDrag(float dx, float dy);

}

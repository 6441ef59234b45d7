package com.sytevio.nurseexam.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 饼状图。Draws one slice per value, sized in proportion to the values. The special slice is
 * pushed out from the centre to highlight it. Slices without a colour are drawn grey.
 */
public class PieChartView extends View {

	private int dataCount = 0;
	private int[] colors = new int[0];
	private float[] data = new float[0];
	/** 突出显示的扇区，-1 表示没有 */
	private int special = -1;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * 扇区个数。Only the first dataCount values are drawn.
	 */
	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
		invalidate();
	}

	public void setColor(int[] colors) {
		this.colors = colors == null ? new int[0] : colors;
		invalidate();
	}

	public void setData(float[] data) {
		this.data = data == null ? new float[0] : data;
		invalidate();
	}

	/**
	 * 突出显示第 index 个扇区（从 0 开始）
	 */
	public void setSpecial(int index) {
		this.special = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = Math.min(dataCount, data.length);
		float total = 0;
		for (int i = 0; i < count; i++) {
			if (data[i] > 0) {
				total += data[i];
			}
		}
		if (total <= 0) {
			return;
		}

		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		float cx = getPaddingLeft() + width / 2;
		float cy = getPaddingTop() + height / 2;
		// The outer tenth of the radius is left free for the highlighted slice to move into.
		float offset = Math.min(width, height) / 20;
		float radius = Math.min(width, height) / 2 - offset;
		if (radius <= 0) {
			return;
		}

		float startAngle = -90;
		for (int i = 0; i < count; i++) {
			if (data[i] <= 0) {
				continue;
			}
			float sweep = data[i] / total * 360;
			float dx = 0;
			float dy = 0;
			if (i == special) {
				double middle = Math.toRadians(startAngle + sweep / 2);
				dx = (float) (Math.cos(middle) * offset);
				dy = (float) (Math.sin(middle) * offset);
			}
			oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
			paint.setColor(i < colors.length ? colors[i] : Color.LTGRAY);
			canvas.drawArc(oval, startAngle, sweep, true, paint);
			startAngle += sweep;
		}
	}
}

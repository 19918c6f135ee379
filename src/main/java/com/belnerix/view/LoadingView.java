/*
 * Draws a spinning loading indicator: a full ring stroked in the outer color, with an arc in the
 * inner color that moves forward by rotatingSpeed degrees on every frame. Widths, colors and the
 * per-frame step come from style attributes read at construction. onSizeChanged then builds the
 * bounds and paints that onDraw uses, so drawing depends on a size pass having run first. onDraw
 * requests another frame until stop is called, which also hides the view.
 */
package com.belnerix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralritor.cleaner.app.manager.tool.R;

public class LoadingView extends View {
	
	public final String tag = "LoadingView";

	public int outerWidth;
	public int outerColor;
	public int innerWidth;
	public int innerColor;
	
	public int currentAngle = 0;
	public int sweepAngle = 90;
	public int angleIncrement_i = 60;
	public int rotatingSpeed = 1;
	public int angleIncrement_j = 0;
	public int angleIncrement_k = 1;
	public int angleIncrement_h = 0;
	public int spareStart;
	public int spareEnd;
	
	public Paint outerPaint;
	public Paint innerPaint;
	public Paint basePaint;
	public RectF contentBounds;
	public RectF arcBounds;
	public boolean stopped;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs,	int defStyle) {
		super(context, attrs, defStyle);
		
		readAttributes(context, attrs);
	}

	/**
	 * Both widths default to 0 pixels and the step to 1 degree when the attribute is absent;
	 * recycle must come after the last read from the TypedArray.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray attr = context.obtainStyledAttributes(attrs,
				R.styleable.Loading);
		outerWidth = attr.getDimensionPixelOffset(
				R.styleable.Loading_outer_width, 0);
		outerColor = attr.getColor(
				R.styleable.Loading_outer_color, Color.GRAY);
		
		innerWidth = attr.getDimensionPixelOffset(
				R.styleable.Loading_inner_width,
				0);
		innerColor = attr.getColor(
				R.styleable.Loading_inner_color, Color.BLACK);
		
		rotatingSpeed = attr.getInt(
				R.styleable.Loading_inner_rotating_speed, 1);
		
		attr.recycle();
	}
	
	private void initPaints(){
		outerPaint = new Paint();
		outerPaint.setAntiAlias(true);
		outerPaint.setColor(outerColor);
		outerPaint.setStyle(Style.STROKE);
		outerPaint.setStrokeWidth(outerWidth);
		
		innerPaint = new Paint();
		innerPaint.setAntiAlias(true);
		innerPaint.setColor(innerColor);
		innerPaint.setStyle(Style.STROKE);
		innerPaint.setStrokeWidth(innerWidth);
		
		basePaint = new Paint();
		basePaint.setAntiAlias(true);
		basePaint.setColor(Color.BLACK);
		basePaint.setStyle(Style.STROKE);
	}
	
	private void initBounds(){
			// The bounds are the view area inside the padding, so they rely on getWidth and
			// getHeight and make sense only once the view has been given a size.
			contentBounds = new RectF(getPaddingLeft(), getPaddingTop(), getWidth()
					- getPaddingRight(), getHeight() - getPaddingBottom());
			arcBounds = new RectF(contentBounds);
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// A start of 360 with a sweep of 360 strokes the whole oval, which serves as the
		// background track.
		canvas.drawArc(contentBounds, 360, 360, false, outerPaint);
		// The arc is drawn 2 degrees wider than sweepAngle, so with the default of 90 it covers 92
		// degrees.
		canvas.drawArc(arcBounds, currentAngle, sweepAngle + 2 , false, innerPaint);
		
		currentAngle += rotatingSpeed;
		// Wraps only after passing 360: at 359 with a speed of 2 the angle becomes 361 and then 1,
		// while exactly 360 is kept until the next frame.
		if (currentAngle > 360){
			currentAngle = currentAngle - 360;
		}
		// Keep redrawing until stopped
		if (!stopped) {
			invalidate();
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Bounds and paints are rebuilt on every size change, so a new size or padding takes
		// effect on the next frame.
		initBounds();
		initPaints();
	}
	
	public void stop() {
		stopped = true;
		setVisibility(View.GONE);
	}
}

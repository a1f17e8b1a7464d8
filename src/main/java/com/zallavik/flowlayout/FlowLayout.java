/*
 * onMeasure measures every child and packs them, in child order, into Line objects held in the
 * shared lines list, recording each line's used width and height. onLayout then walks that same
 * list, so it relies on the preceding measure pass. Children come either from direct addView calls
 * or from a FlowLayoutAdapter, which rebuilds them all whenever its data changes.
 */
package com.zallavik.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that places its children in rows, starting a new row when the next
 * child does not fit. The children of every row but the last are stretched to
 * fill the available width.
 */
public class FlowLayout extends ViewGroup {
	private List<Line> lines;
	private Line currentLine;
	private float horizontalSpacing;
	private float verticalSpacing;

	private int availableWidth;
	private FlowLayoutAdapter adapter;

	public FlowLayout(Context context) {
		this(context,null);
	}
	/**
	 * Spacing comes from the FlowLayout styleable attributes and defaults to 0 when they are
	 * absent; the TypedArray must be recycled after reading.
	 */
	public FlowLayout(Context context, AttributeSet attr) {
		super(context, attr);
		lines = new ArrayList<Line>();
		TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.FlowLayout);
		horizontalSpacing = arr.getDimension(R.styleable.FlowLayout_width_space, 0);
		verticalSpacing = arr.getDimension(R.styleable.FlowLayout_height_space, 0);
		arr.recycle();
	}
	
	/**
	 * Pixel spacings given here replace any spacing read from attributes.
	 */
	public FlowLayout(Context context, float spaceH, float spaceV) {
		this(context);
		horizontalSpacing = spaceH;
		verticalSpacing = spaceV;
	}
	
	/**
	 * The listener calls setAdapter again, so every data change removes all children and inflates
	 * a fresh view for each item. Any previous adapter keeps its listener.
	 */
	public void setAdapter(FlowLayoutAdapter adapter) {
		this.adapter = adapter;
		this.adapter.setOnDataSetChangedListener(new FlowLayoutAdapter.OnDataSetChangedListener() {
			@Override
			public void onDataSetChanged() {
				setAdapter(FlowLayout.this.adapter);
			}
		});
		removeAllViews();
		for (int i = 0, count = adapter.getCount(); i < count; i++) {
			addView(adapter.getView(FlowLayout.this, i));
		}
	}
	
	public class Line {
		private List<View> views;
		private int usedWidth;
		private int maxWidth;
		private int lineHeight;
		private boolean lastLine;
		private float spacing;
		
		public Line(int maxWidth, float spacing){
			views = new ArrayList<View>();
			this.maxWidth = maxWidth;
			this.spacing = spacing;
		}
		
		public void setLastLine(boolean lastLine) {
			this.lastLine = lastLine;
		}
		
		/**
		 * The first view sets the line's height, and its width is capped at maxWidth, so an
		 * oversized view leaves no room to stretch. Each later view adds its width plus spacing,
		 * truncated to int. For example, with maxWidth 300 and a first view 350 wide, usedWidth
		 * becomes 300.
		 */
		public void addView(View view) {
			int w = view.getMeasuredWidth();
			int h = view.getMeasuredHeight();
			if (views.size() == 0) {
				if (w > maxWidth) {
					usedWidth = maxWidth;
					lineHeight = h;
				} else {
					usedWidth = w;
					lineHeight = h;
				}
			} else {
				usedWidth += w+spacing;
				if (h > lineHeight) {
					lineHeight = h;
				}
			}
			views.add(view);
		}
		
		/**
		 * An empty line accepts any view, so a view wider than the line still gets a line of its
		 * own. Example: maxWidth 300, usedWidth 100, spacing 10 and a view 190 wide give 190 >
		 * 190, which is false, so the view fits.
		 */
		public boolean canFit(View view) {
			if (views.size() == 0) {
				return true;
			}
			int w = view.getMeasuredWidth();
			if (w > maxWidth-usedWidth-spacing) {
				return false;
			} else {
				return true;
			}
		}
		
		public void layoutViews(int lineTop, int lineLeft) {
			int nextLeft = lineLeft;
			// Integer division spreads the free width evenly and drops the remainder. For example,
			// 300 minus 250 over 3 views gives 16 each, leaving 2 px unused.
			int expand = (maxWidth-usedWidth)/views.size();
			for (int i = 0, size = views.size(); i < size; i++) {
				View view = views.get(i);
				int viewW = view.getMeasuredWidth();
				int viewH = view.getMeasuredHeight();
				if (lastLine) {
					// The last line keeps its natural widths; every other line re-measures each
					// view EXACTLY at its width plus the share.
					view.measure(MeasureSpec.makeMeasureSpec(viewW, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(viewH, MeasureSpec.EXACTLY));
				} else {
					view.measure(MeasureSpec.makeMeasureSpec(viewW+expand, MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(viewH, MeasureSpec.EXACTLY));
				}
				// re-get width
				viewW = view.getMeasuredWidth();
				
				view.layout(nextLeft, lineTop, nextLeft+viewW, lineTop+viewH);
				// Adding the float spacing to an int truncates the fractional part.
				nextLeft += viewW + spacing;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		lines.clear();
		currentLine = null;
		
		// The size is used whatever the spec mode, so the layout always claims the full width it
		// is offered.
		int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
		availableWidth = totalWidth - getPaddingLeft() - getPaddingRight();

		for (int i = 0, count = getChildCount(); i < count; i++) {
			View item = getChildAt(i);
			// measureChild subtracts this layout's padding from the parent spec before measuring
			// the child.
			measureChild(item, widthMeasureSpec, heightMeasureSpec);

			if (currentLine == null) {
				currentLine = new Line(availableWidth,horizontalSpacing);
				// Only the line holding the final child is marked as last, which exempts it from
				// stretching.
				if (i == count -1) {
					currentLine.setLastLine(true);
				}
				currentLine.addView(item);
				lines.add(currentLine);
			} else {
				if (currentLine.canFit(item)) {
					currentLine.addView(item);
					if (i == count -1) {
						currentLine.setLastLine(true);
					}
				} else {
					currentLine = new Line(availableWidth, horizontalSpacing);
					currentLine.addView(item);
					if (i == count -1) {
						currentLine.setLastLine(true);
					}
					lines.add(currentLine);
				}
			}
		}

		// Height is both paddings plus every line's height plus one vertical gap between each pair
		// of lines. For example, with lines of 40 and 50, spacing 8 and padding 0, the height is
		// 98.
		int height = getPaddingTop() + getPaddingBottom();
		for (int i = 0; i < lines.size(); i++) {
			height += lines.get(i).lineHeight;
		}
		if (lines.size() > 0) {
			height += (lines.size()-1) * verticalSpacing;
		}
		// If there are no children, the height is just the vertical padding.
		setMeasuredDimension(totalWidth, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = getPaddingTop();
		int left = getPaddingLeft();
		for (int i = 0; i < lines.size(); i++) {
			Line line = lines.get(i);
			
			line.layoutViews(top, left);
			top += line.lineHeight;
			// No gap is added after the final line, matching the height computed in onMeasure.
			if (i != lines.size()-1) {
				top += verticalSpacing;
			}
		}
	}
}

// Stand-in for zyyoona7 WheelView 1.0 (com.zyyoona7.wheel, not served by any registry): a flat
// wheel (no 3D curve) with only the members the app calls.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items' toString() as lines of text, five at a time, with the selected item in the
 * middle between two lines and in a darker colour. A vertical drag or fling scrolls the wheel and
 * it stops on the nearest item; a tap on an item scrolls to it. When the wheel stops on another
 * item, that item becomes the selection and the listener is told.
 */
public class WheelView<T> extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int DIVIDER_COLOR = 0xFFE0E0E0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final float mSpacing;

    private List<T> mDataList = new ArrayList<>();
    private int mSelectedItemPosition;
    /** Scroll position: item i is in the middle when it equals i * mItemHeight. */
    private int mScrollOffsetY;
    private int mItemHeight;
    private Typeface mNormalTypeface = Typeface.DEFAULT;
    private Typeface mSelectedTypeface = Typeface.DEFAULT;
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    private VelocityTracker mVelocityTracker;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    /** Moves the wheel along the running scroll, one animation frame at a time. */
    private final Runnable mScrollFrame = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollOffsetY = mScroller.getCurrY();
                invalidate();
                ViewCompat.postOnAnimation(WheelView.this, this);
            } else {
                mScrollOffsetY = mScroller.getFinalY();
                invalidate();
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = config.getScaledMaximumFlingVelocity();
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        measureItemHeight();
    }

    /** Shows a new list with its first item selected. */
    public void setData(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        mScroller.forceFinished(true);
        removeCallbacks(mScrollFrame);
        mSelectedItemPosition = 0;
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /** Selects an item, at once or by scrolling to it; positions outside the list are ignored. */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        if (isSmoothScroll) {
            scrollToItem(position);
        } else {
            mScroller.forceFinished(true);
            removeCallbacks(mScrollFrame);
            mScrollOffsetY = position * mItemHeight;
            invalidate();
            settle();
        }
    }

    /**
     * Sets the text typeface. With isBoldForSelectedItem the selected item is drawn bold and the
     * others in the normal style of the same family.
     */
    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        if (isBoldForSelectedItem) {
            mNormalTypeface = Typeface.create(typeface, Typeface.NORMAL);
            mSelectedTypeface = Typeface.create(typeface, Typeface.BOLD);
        } else {
            mNormalTypeface = typeface;
            mSelectedTypeface = typeface;
        }
        measureItemHeight();
        requestLayout();
        invalidate();
    }

    private void measureItemHeight() {
        mPaint.setTypeface(mSelectedTypeface);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mItemHeight = (int) Math.ceil(fm.descent - fm.ascent + 2 * mSpacing);
        mScrollOffsetY = mSelectedItemPosition * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTypeface(mSelectedTypeface);
        float textWidth = 0;
        for (T item : mDataList) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth + 2 * mSpacing) + getPaddingLeft() + getPaddingRight();
        int height = VISIBLE_ITEMS * mItemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = centerY();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        mPaint.setColor(DIVIDER_COLOR);
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2f, getWidth() - getPaddingRight(),
                centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2f, getWidth() - getPaddingRight(),
                centerY + mItemHeight / 2f, mPaint);
        int middle = positionAt(mScrollOffsetY);
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, middle - reach); i <= Math.min(mDataList.size() - 1, middle + reach); i++) {
            boolean selected = i == middle;
            mPaint.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            mPaint.setTypeface(selected ? mSelectedTypeface : mNormalTypeface);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float itemCenterY = centerY + i * mItemHeight - mScrollOffsetY;
            canvas.drawText(String.valueOf(mDataList.get(i)), centerX,
                    itemCenterY - (fm.ascent + fm.descent) / 2f, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                removeCallbacks(mScrollFrame);
                mDownY = mLastY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // past the touch slop it is a drag, not a tap
                if (Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                mScrollOffsetY = clampOffset(mScrollOffsetY - Math.round(y - mLastY));
                invalidate();
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        mScroller.fling(0, mScrollOffsetY, 0, -velocityY, 0, 0, 0, maxOffset());
                        mScroller.setFinalY(positionAt(mScroller.getFinalY()) * mItemHeight);
                        ViewCompat.postOnAnimation(this, mScrollFrame);
                    } else {
                        scrollToItem(positionAt(mScrollOffsetY));
                    }
                } else {
                    // a tap: the item under the finger comes to the middle
                    scrollToItem(positionAt(Math.round(mScrollOffsetY + event.getY() - centerY())));
                    performClick();
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToItem(positionAt(mScrollOffsetY));
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void scrollToItem(int position) {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollFrame);
        mScroller.startScroll(0, mScrollOffsetY, 0, position * mItemHeight - mScrollOffsetY, 250);
        ViewCompat.postOnAnimation(this, mScrollFrame);
    }

    /** The wheel has stopped: its middle item becomes the selection. */
    private void settle() {
        if (mDataList.isEmpty()) {
            return;
        }
        int position = positionAt(mScrollOffsetY);
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mDataList.get(position), position);
            }
        }
    }

    /** The item nearest to the middle at a scroll offset. */
    private int positionAt(int offsetY) {
        if (mItemHeight <= 0 || mDataList.isEmpty()) {
            return 0;
        }
        int position = Math.round(offsetY / (float) mItemHeight);
        return Math.max(0, Math.min(position, mDataList.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, (mDataList.size() - 1) * mItemHeight);
    }

    private int clampOffset(int offsetY) {
        return Math.max(0, Math.min(offsetY, maxOffset()));
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}

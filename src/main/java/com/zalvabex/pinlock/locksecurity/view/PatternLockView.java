/*
 * Draws the pad and turns a drag into a pattern. onSizeChanged places the nine node centres in a
 * square grid. onTouchEvent passes each finger position to hitNode, which adds nodes to selected.
 * On release, finishPattern asks the callback for a verdict, which sets state for onDraw. A reset
 * is posted one second after the verdict and clears the pad, unless a new touch cancels it first.
 */
package com.zalvabex.pinlock.locksecurity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvabex.pinlock.locksecurity.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A 3x3 pattern pad. Nodes are numbered 1 to 9, row by row. A gesture selects the nodes the finger
 * passes over and joins them with lines; on release the callback judges the pattern (1 correct,
 * 2 error), the pad shows that look for a moment and then clears.
 * <p>
 * Node images come per state: index 0 normal, 1 selected, 2 correct, 3 error (the lock_node*Src
 * attributes, or a theme list in that order). A missing state uses the nearest lower one; with no
 * image at all a plain circle is drawn.
 */
public class PatternLockView extends View {

    /** Kept in Java so Kotlin may override it with {@code Password?} and also pass a lambda. */
    public interface CallBack {
        /** Returns 1 when the pattern is accepted, 2 when it is rejected. */
        int onFinish(Password password);
    }

    public interface OnNodeTouchListener {
        /** The first node of a gesture was touched. */
        void onNodeTouched(int nodeId);
    }

    public static class Password {
        private final List<Integer> list;
        private final String string;

        /**
         * Copies the ids, so clearing selected after the callback leaves this value intact. Each
         * id is a single digit, so the string has one character per node.
         */
        Password(List<Integer> list) {
            this.list = Collections.unmodifiableList(new ArrayList<>(list));
            StringBuilder sb = new StringBuilder();
            for (Integer id : list) sb.append(id);
            this.string = sb.toString();
        }

        /** Node ids in the order drawn. */
        public List<Integer> getList() {
            return list;
        }

        /** The ids joined, e.g. "1235". */
        public String getString() {
            return string;
        }
    }

    private static final int NORMAL = 0, SELECTED = 1, CORRECT = 2, ERROR = 3;
    /**
     * Milliseconds the verdict look stays on screen before reset clears the pad.
     */
    private static final long RESET_DELAY = 1000;

    private final Drawable[] nodeImages = new Drawable[4];
    private final int[] lineColors = new int[4];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * nodeSize is a diameter, and 0 means derive it from the cell size. touchExpand widens the hit
     * circle beyond the drawn one. lockPadding shrinks the grid square on every side.
     */
    private final float nodeSize, lockPadding, touchExpand;
    /**
     * When set, hitNode also adds the node lying exactly midway between two chosen nodes.
     */
    private final boolean autoLink;

    /**
     * Node centres by zero-based index in row-major order; they are valid only after onSizeChanged
     * has run.
     */
    private final float[] cx = new float[9], cy = new float[9];
    private float radius;
    /**
     * Zero-based node indexes in the order they were touched; Password and the touch listener
     * receive each one plus one.
     */
    private final List<Integer> selected = new ArrayList<>();
    /**
     * Stays SELECTED while drawing. finishPattern moves it to CORRECT or ERROR, and reset moves it
     * back.
     */
    private int state = SELECTED;
    private boolean drawing;
    private float fingerX, fingerY;
    private boolean touchEnabled = true;
    private CallBack callBack;
    private OnNodeTouchListener onNodeTouchListener;
    /**
     * Kept as a single instance so removeCallbacks can cancel the exact reset that finishPattern
     * posted.
     */
    private final Runnable resetRunnable = this::reset;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView);
        nodeImages[NORMAL] = a.getDrawable(R.styleable.PatternLockView_lock_nodeSrc);
        nodeImages[SELECTED] = a.getDrawable(R.styleable.PatternLockView_lock_nodeHighlightSrc);
        nodeImages[CORRECT] = a.getDrawable(R.styleable.PatternLockView_lock_nodeCorrectSrc);
        nodeImages[ERROR] = a.getDrawable(R.styleable.PatternLockView_lock_nodeErrorSrc);
        lineColors[SELECTED] = a.getColor(R.styleable.PatternLockView_lock_lineColor, 0xFF3538CD);
        lineColors[NORMAL] = lineColors[SELECTED];
        // The correct colour defaults to the line colour, while the error colour has its own
        // default.
        lineColors[CORRECT] = a.getColor(R.styleable.PatternLockView_lock_lineCorrectColor, lineColors[SELECTED]);
        lineColors[ERROR] = a.getColor(R.styleable.PatternLockView_lock_lineErrorColor, 0xFFF04438);
        linePaint.setStrokeWidth(a.getDimension(R.styleable.PatternLockView_lock_lineWidth, 4 * density));
        nodeSize = a.getDimension(R.styleable.PatternLockView_lock_nodeSize, 0);
        lockPadding = a.getDimension(R.styleable.PatternLockView_lock_padding, 0);
        touchExpand = a.getDimension(R.styleable.PatternLockView_lock_nodeTouchExpand, 0);
        autoLink = a.getBoolean(R.styleable.PatternLockView_lock_autoLink, false);
        a.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        nodePaint.setStrokeWidth(2 * density);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnNodeTouchListener(OnNodeTouchListener listener) {
        this.onNodeTouchListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Node images (by state, see the class comment) from URLs. */
    public void setTheme(List<String> urls) {
        // Every slot is cleared before any load starts, so nodes fall back to lower states or
        // plain circles until their images arrive. A list shorter than four leaves the upper
        // states empty.
        for (int i = 0; i < nodeImages.length; i++) {
            nodeImages[i] = null;
            if (i >= urls.size()) continue;
            final int index = i;
            Glide.with(this).load(urls.get(i)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    nodeImages[index] = resource;
                    invalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
        // Redraws at once with the cleared images; each finished load triggers another redraw.
        invalidate();
    }

    /** Node images (by state) from local files, already ordered by the last character of their names. */
    public void setLocalTheme(List<String> paths) {
        for (int i = 0; i < nodeImages.length; i++) {
            // A path that cannot be decoded leaves that state empty, the same as a missing one.
            Bitmap bitmap = i < paths.size() ? BitmapFactory.decodeFile(paths.get(i)) : null;
            nodeImages[i] = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        // Example: a 900x900 view with no padding and lockPadding 0 gives side 900 and cell 300,
        // with centres at 150, 450 and 750 on each axis. With nodeSize 0, the radius is 300*0.6/2
        // = 90.
        float side = Math.min(width, height) - 2 * lockPadding;
        float cell = side / 3f;
        float left = getPaddingLeft() + (width - side) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        for (int i = 0; i < 9; i++) {
            // i % 3 is the column and i / 3 the row, so index 5 (node 6) sits in row 1, column 2.
            cx[i] = left + cell * (i % 3 + 0.5f);
            cy[i] = top + cell * (i / 3 + 0.5f);
        }
        radius = (nodeSize > 0 ? nodeSize : cell * 0.6f) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the events reach other views while input is off.
        if (!touchEnabled || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels any reset still pending from the last pattern, so it cannot clear this
                // new gesture partway through.
                removeCallbacks(resetRunnable);
                reset();
                drawing = true;
                // Stops a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch point may already be on a node
            case MotionEvent.ACTION_MOVE:
                if (!drawing) return false;
                fingerX = event.getX();
                fingerY = event.getY();
                hitNode(fingerX, fingerY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!drawing) return false;
                drawing = false;
                finishPattern();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Clears the pad without calling the callback, so an interrupted gesture never
                // counts as an attempt.
                reset();
                return true;
        }
        return false;
    }

    private void hitNode(float x, float y) {
        // A point exactly on the edge of this circle still counts, since only a larger distance is
        // skipped.
        float reach = radius + touchExpand;
        for (int i = 0; i < 9; i++) {
            // Each node joins the pattern at most once; passing over it again does nothing.
            if (selected.contains(i)) continue;
            float dx = x - cx[i], dy = y - cy[i];
            if (dx * dx + dy * dy > reach * reach) continue;
            if (autoLink && !selected.isEmpty()) {
                int last = selected.get(selected.size() - 1);
                // The row sum and the column sum are both even only when a grid node lies exactly
                // midway, and halving them gives that node's row and column. Example: last 0 and i
                // 8 give row 2, col 2 and middle 4, so a drag from node 1 to node 9 also takes
                // node 5.
                int row = last / 3 + i / 3, col = last % 3 + i % 3;
                int middle = row / 2 * 3 + col / 2;
                if (row % 2 == 0 && col % 2 == 0 && !selected.contains(middle)) selected.add(middle);
            }
            // Only the first node hit is added per event, so one move adds at most one new node
            // plus its middle.
            selected.add(i);
            // Fires once per gesture. A middle node can never be first, because autoLink needs a
            // node to be chosen already.
            if (selected.size() == 1 && onNodeTouchListener != null) onNodeTouchListener.onNodeTouched(i + 1);
            return;
        }
    }

    private void finishPattern() {
        // A touch that reached no node ends without asking the callback.
        if (selected.isEmpty()) {
            reset();
            return;
        }
        List<Integer> ids = new ArrayList<>();
        for (Integer i : selected) ids.add(i + 1);
        // With no callback the result is 0, which keeps the selected look until the reset.
        int result = callBack != null ? callBack.onFinish(new Password(ids)) : 0;
        state = result == 1 ? CORRECT : result == 2 ? ERROR : SELECTED;
        invalidate();
        postDelayed(resetRunnable, RESET_DELAY);
    }

    private void reset() {
        selected.clear();
        state = SELECTED;
        drawing = false;
        invalidate();
    }

    private Drawable imageFor(int nodeState) {
        // Example: with only images 0 and 1 set, the correct and error states both draw image 1.
        for (int s = nodeState; s >= 0; s--) {
            if (nodeImages[s] != null) return nodeImages[s];
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All lines share one colour chosen by state, so the whole pattern changes to the correct
        // or error look together.
        linePaint.setColor(lineColors[state]);
        for (int k = 1; k < selected.size(); k++) {
            int from = selected.get(k - 1), to = selected.get(k);
            canvas.drawLine(cx[from], cy[from], cx[to], cy[to], linePaint);
        }
        // While the finger is down, an extra line follows it from the last chosen node.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(cx[last], cy[last], fingerX, fingerY, linePaint);
        }
        for (int i = 0; i < 9; i++) {
            int nodeState = selected.contains(i) ? state : NORMAL;
            Drawable image = imageFor(nodeState);
            if (image != null) {
                // Bounds are set on every draw because one Drawable serves every node in the same
                // state.
                image.setBounds((int) (cx[i] - radius), (int) (cy[i] - radius),
                        (int) (cx[i] + radius), (int) (cy[i] + radius));
                image.draw(canvas);
            } else {
                // Without images, unselected nodes are drawn as outlines in a fixed colour, and
                // chosen nodes are filled with their state's line colour.
                nodePaint.setStyle(nodeState == NORMAL ? Paint.Style.STROKE : Paint.Style.FILL);
                nodePaint.setColor(nodeState == NORMAL ? 0xFFD0D5DD : lineColors[nodeState]);
                canvas.drawCircle(cx[i], cy[i], radius, nodePaint);
            }
        }
    }
}

/*
 * Stand-in for AndroidX RecyclerView, written from its callers: it creates and binds one holder
 * per adapter item, lays the item views out in the layout manager's orientation (in columns for
 * a grid), scrolls by drag when the manager allows it, and follows the notifications that
 * callers send through the adapter's observable a (b() changed, c() range changed, d() range
 * removed). Shrunk members: m LayoutManager, y State, r OnScrollListener, h() addOnScrollListener.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private m layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<r> scrollListeners = new ArrayList<>();
    private final b.u.b.v itemAnimator = new b.u.b.v();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                // The existing holder is rebound even if the item's view type has changed;
                // AndroidX creates a new holder of the new type.
                bind(holders.get(i), i);
            }
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count && start < holders.size(); i++) {
                ViewHolder holder = holders.remove(start);
                holder.position = NO_POSITION;
                removeView(holder.itemView);
            }
            for (int i = start; i < holders.size(); i++) {
                holders.get(i).position = i;
            }
            requestLayout();
        }
    };
    private int scrollOffset;
    private int contentSize;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(m layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.registerObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    /** addOnScrollListener. */
    public void h(r listener) {
        scrollListeners.add(listener);
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        scrollOffset = 0;
        if (adapter != null) {
            // Every item gets its own holder and view at once, and none is ever recycled; AndroidX
            // creates only enough holders to fill the visible area and rebinds them as the list
            // scrolls.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
                holders.add(holder);
                addView(holder.itemView);
                bind(holder, i);
            }
        }
        requestLayout();
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private int spans() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int spans = spans();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int cross = vertical ? width : height;
        int crossMode = (vertical ? MeasureSpec.getMode(widthSpec) : MeasureSpec.getMode(heightSpec));
        int used = 0;
        int line = 0;
        int maxCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int crossSpec = crossMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(cross / spans, (vertical ? lp.width : lp.height) == LayoutParams.WRAP_CONTENT
                    ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY);
            int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(crossSpec, mainSpec);
                line = Math.max(line, child.getMeasuredHeight());
                maxCross = Math.max(maxCross, child.getMeasuredWidth() * spans);
            } else {
                child.measure(mainSpec, crossSpec);
                line = Math.max(line, child.getMeasuredWidth());
                maxCross = Math.max(maxCross, child.getMeasuredHeight() * spans);
            }
            if (i % spans == spans - 1 || i == getChildCount() - 1) {
                used += line;
                line = 0;
            }
        }
        contentSize = used;
        int measuredWidth = vertical ? resolveSize(maxCross, widthSpec) : resolveSize(used, widthSpec);
        int measuredHeight = vertical ? resolveSize(used, heightSpec) : resolveSize(maxCross, heightSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int spans = spans();
        int cross = (vertical ? getWidth() : getHeight()) / spans;
        int offset = -scrollOffset;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % spans;
            if (vertical) {
                child.layout(column * cross, offset, column * cross + child.getMeasuredWidth(), offset + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredHeight());
            } else {
                child.layout(offset, column * cross, offset + child.getMeasuredWidth(), column * cross + child.getMeasuredHeight());
                line = Math.max(line, child.getMeasuredWidth());
            }
            if (column == spans - 1) {
                offset += line;
                line = 0;
            }
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        boolean vertical = vertical();
        // With no layout manager this still scrolls, vertically; AndroidX logs an error and does
        // not scroll at all without a layout manager.
        if (layoutManager != null && !(vertical ? layoutManager.q() : layoutManager.p())) {
            return;
        }
        int delta = vertical ? y : x;
        int max = Math.max(0, contentSize - (vertical ? getHeight() : getWidth()));
        int target = Math.max(0, Math.min(max, scrollOffset + delta));
        int moved = target - scrollOffset;
        if (moved == 0) {
            return;
        }
        scrollOffset = target;
        requestLayout();
        for (r listener : new ArrayList<>(scrollListeners)) {
            listener.b(this, vertical ? 0 : moved, vertical ? moved : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return handleDrag(event) && dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleDrag(event);
        return true;
    }

    private boolean handleDrag(MotionEvent event) {
        float position = vertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastTouch - position);
                if (dragging || Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    lastTouch = position;
                    scrollBy(delta, delta);
                }
                break;
            default:
                // Lifting the finger stops the scroll at once; AndroidX flings the list on
                // ACTION_UP according to the finger's velocity.
                dragging = false;
        }
        return true;
    }

    /** RecyclerView.Adapter; a is its observable. */
    public abstract static class Adapter<VH extends ViewHolder> {

        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            a.b();
        }

        /** notifyItemChanged. */
        public void d(int position) {
            a.c(position, 1, null);
        }
    }

    /** The adapter's observable: b() notifyChanged, c() notifyItemRangeChanged, d() notifyItemRangeRemoved. */
    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {

        public void b() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void c(int start, int count, Object payload) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeChanged(start, count, payload);
            }
        }

        public void d(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(start, count);
            }
        }
    }

    public abstract static class AdapterDataObserver {

        public void onChanged() {
        }

        public void onItemRangeChanged(int start, int count, Object payload) {
            // Falls back to onChanged, so an observer that overrides only onChanged rebuilds on
            // every range change; in AndroidX this default only forwards to the two-argument
            // onItemRangeChanged, which does nothing.
            onChanged();
        }

        public void onItemRangeRemoved(int start, int count) {
            // Falls back to onChanged here; in AndroidX the default onItemRangeRemoved does
            // nothing.
            onChanged();
        }
    }

    /** RecyclerView.ViewHolder; g() is getAdapterPosition. */
    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }

        public int g() {
            return position;
        }
    }

    /** RecyclerView.LayoutManager: p() and q() say whether it scrolls horizontally and vertically. */
    public abstract static class m {

        RecyclerView recyclerView;
        int orientation = LinearLayoutManager.VERTICAL;

        /** getChildCount. */
        public int K() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        /** getPosition. */
        public int a0(View view) {
            // This gives the child index, which matches the adapter position only because every
            // item keeps a child view in adapter order; AndroidX reads the position from the
            // view's holder.
            return recyclerView == null ? NO_POSITION : recyclerView.indexOfChild(view);
        }

        public boolean p() {
            return orientation == LinearLayoutManager.HORIZONTAL;
        }

        /**
         * With the default orientation, any LayoutManager scrolls vertically here; in AndroidX the
         * base LayoutManager returns false from both p() and q(), and only subclasses such as
         * LinearLayoutManager answer by orientation.
         */
        public boolean q() {
            return orientation == LinearLayoutManager.VERTICAL;
        }
    }

    /** RecyclerView.State: b() is the item count. */
    public static class y {

        private final int itemCount;

        public y(int itemCount) {
            this.itemCount = itemCount;
        }

        public int b() {
            return itemCount;
        }
    }

    /** RecyclerView.OnScrollListener: b() is onScrolled. */
    public abstract static class r {

        public void b(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public static class ItemAnimator {
    }
}

// Stand-in for ezy's LoadingLayout (not served): shows its content, a loading view or an empty view.
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingLayout extends FrameLayout {

    private View loadingView;
    private View emptyView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmpty(int layoutId) {
        removeView(emptyView);
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showEmpty() {
        // Before setEmpty, emptyView is null, so this shows the content; the library would show
        // its default empty view.
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /**
     * Shows view alone, or the content (every other child) when view is null.
     */
    private void show(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != loadingView && child != emptyView;
            child.setVisibility((view == null ? content : child == view) ? VISIBLE : GONE);
        }
    }
}

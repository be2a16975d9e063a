/*
 * Reports whenever the vertical scroll offset crosses a threshold taken from XML. The isTop field
 * remembers the last side, so a listener call happens only on change.
 */
package com.syberel.basedemeo.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import cn.torretia.newmymvpkotlin.myinterface.TFInterface;

import com.syberel.basedemeo.R;

/**
 * A ScrollView that tells topCall true once its scroll reaches visibility_height, and false when
 * it goes back below it; each crossing is told once.
 */
public class MyScrollerView extends ScrollView {
    private int visibilityHeight;
    private boolean isTop = false;
    private TFInterface topCall;

    /**
     * Skips initAttrs, so visibilityHeight stays 0; the first scroll event, even at offset 0, then
     * reports true.
     */
    public MyScrollerView(Context context) {
        super(context);
    }

    public MyScrollerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public MyScrollerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyScrollerView);
        visibilityHeight = typedArray.getDimensionPixelSize(R.styleable.MyScrollerView_visibility_height, 0);
        // After recycle the TypedArray goes back to the pool and must not be read again.
        typedArray.recycle();
    }

    public TFInterface getTopCall() {
        return topCall;
    }

    /**
     * Null is allowed; isTop still follows the scroll, and a listener set later is not told the
     * current state.
     */
    public void setTopCall(TFInterface topCall) {
        this.topCall = topCall;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With visibilityHeight 300: t 299 gives false and no call while isTop is false, t 300
        // calls tfChoose(true), and t 350 makes no further call.
        boolean top = t >= visibilityHeight;
        if (top != isTop) {
            isTop = top;
            if (topCall != null) {
                topCall.tfChoose(top);
            }
        }
    }
}

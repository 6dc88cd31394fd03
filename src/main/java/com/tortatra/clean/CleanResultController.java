/*
 * Shows the freed-memory text in a view inflated lazily from a ViewStub: prepare inflates and
 * hides it, showResult fills in the amount and shows it, and reset hides it.
 */
package com.tortatra.clean;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.st.core.R;

/**
 * 清理结果: 显示清理的内存
 */
public class CleanResultController {
    private final View parent;
    private final ViewStub stub;
    private TextView resultView;

    public CleanResultController(View parent, ViewStub stub) {
        this.parent = parent;
        this.stub = stub;
    }

    public void prepare() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused.
        if (resultView == null) {
            resultView = (TextView) stub.inflate();
        }
        resultView.setVisibility(View.GONE);
    }

    public void showResult(int cleanedMb) {
        prepare();
        resultView.setText(parent.getResources().getString(R.string.locker_clean_result, cleanedMb));
        resultView.setVisibility(View.VISIBLE);
    }

    public void reset() {
        if (resultView != null) {
            resultView.setVisibility(View.GONE);
        }
    }
}

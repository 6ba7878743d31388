/*
 * Shows a dialog pinned to the bottom of the screen at full display width, with an optional title,
 * a detail text, a close control and one confirm button. Callers store the texts and the button
 * handler through the setters before the view exists. onViewCreated then binds the layout's views
 * and copies those stored values into them once. Both the close control and the confirm button
 * dismiss the dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {

    public TextView titleView;
    public TextView detailView;
    public TextView confirmButton;
    public View closeButton;
    /**
     * Stored by the setters and read only by updateViews, so changes made after the view is
     * created do not reach the screen.
     */
    public String titleText;
    public String detailText;
    public String buttonText;
    public View.OnClickListener buttonListener;

    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialogFragment, int which);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Touches outside the window do not dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background leaves only the inflated layout visible, without the
        // default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        View view = inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full-width dialog anchored to the bottom of the screen
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            // Height wraps the layout's content, and width is the full display width in pixels.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, because updateViews writes to the fields that bindViews
        // fills.
        bindViews(view);
        updateViews();
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void updateViews() {

        // A null button text falls back to the universal_confirm string, while an empty string is
        // kept and shows a blank button.
        confirmButton.setText(buttonText != null ? buttonText : getString(R.string.universal_confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                // The dialog is dismissed after the listener runs, whether or not a listener was
                // set.
                dismiss();
            }
        });

        detailView.setText(detailText);

        // A null or empty title hides the title view with GONE, so it takes no space in the
        // layout.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
    }


    public void setDetail(String detail) {
        detailText = detail;
    }

    public void setButton(String btnText, View.OnClickListener listener) {
        buttonText = btnText;
        buttonListener = listener;
    }

}

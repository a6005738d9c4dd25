/*
 * Title bar inflated from the common_title layout, which exposes its back icon, title text and
 * right icon to the screen that hosts it.
 */
package cn.com.dornezo.purifier.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.dornezo.purifier.R;

public class CommonTitleView extends LinearLayout {

    @Bind(R.id.backImageView)
    ImageView backImageView;
    @Bind(R.id.titleTextView)
    TextView titleTextView;
    @Bind(R.id.rightImageView)
    ImageView rightImageView;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding needs the three ids to
        // already exist as children of this view.
        View.inflate(getContext(), R.layout.common_title, this);
        ButterKnife.bind(this);
    }

    public void hideBackButton() {
        backImageView.setVisibility(GONE);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setRightIcon(int icon) {
        // The icon is set as the background, not as the image source, and the view is then made
        // visible.
        rightImageView.setBackgroundResource(icon);
        rightImageView.setVisibility(VISIBLE);
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }
}

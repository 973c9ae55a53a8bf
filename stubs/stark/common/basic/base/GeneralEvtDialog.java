// Stands in for the stark confirm dialog: title, message, a "Cancel" and an "OK" button, views built in code.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GeneralEvtDialog extends Dialog {
    GeneralEvtDialog(Builder b) {
        super(b.context);
        Context c = b.context;
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(b.title == null ? View.GONE : View.VISIBLE);
        TextView content = new TextView(c);
        content.setText(b.content);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, pad, 0, pad);
        if (b.contentColor != null) content.setTextColor(b.contentColor);
        LinearLayout buttons = new LinearLayout(c);
        Button left = new Button(c);
        left.setId(View.generateViewId());
        left.setText(android.R.string.cancel);
        left.setOnClickListener(v -> dismiss());
        Button right = new Button(c);
        right.setId(View.generateViewId());
        right.setText(android.R.string.ok);
        if (b.rightBtnTextColor != null) right.setTextColor(b.rightBtnTextColor);
        View.OnClickListener listener = b.rightBtnListener;
        right.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dismiss();
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    public static class Builder {
        final Context context;
        String title, content;
        Integer contentColor, rightBtnTextColor;
        View.OnClickListener rightBtnListener;

        public Builder(Context context) { this.context = context; }
        public Builder title(String title) { this.title = title; return this; }
        public Builder content(String content) { this.content = content; return this; }
        public Builder contentColor(int color) { this.contentColor = color; return this; }
        public Builder rightBtnTextColor(int color) { this.rightBtnTextColor = color; return this; }
        public Builder rightBtnListener(View.OnClickListener l) { this.rightBtnListener = l; return this; }
        public GeneralEvtDialog build() { return new GeneralEvtDialog(this); }
    }
}

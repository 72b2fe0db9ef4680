// Stand-in for the StartApp SDK's banner (an ad service, not rebuilt here): a plain blue placeholder.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp");
        setBackgroundColor(Color.BLUE);
        setTextColor(Color.WHITE);
    }
}

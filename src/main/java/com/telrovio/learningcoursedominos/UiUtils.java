package com.telrovio.learningcoursedominos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.github.twocoffeesoneteam.glidetovectoryou.SvgSoftwareLayerSetter;
import com.wang.avi.AVLoadingIndicatorView;

/** Small helpers that several screens share. */
public class UiUtils {

    /** Shows a cancelable loading dialog (progress_bar on a transparent window); answers its indicator. */
    public static AVLoadingIndicatorView showLoading(Dialog dialog) {
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.progress_bar);
        AVLoadingIndicatorView indicator = dialog.findViewById(R.id.avi);
        indicator.show();
        dialog.show();
        return indicator;
    }

    /** Gives a dialog's window a plain background of the given colour (0: transparent). */
    public static void setWindowBackground(int color, Window window) {
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static int textLength(EditText editText) { return editText.getText().toString().length(); }

    /** Lets an SVG request draw in software, as SVG pictures need. */
    public static RequestBuilder<PictureDrawable> prepareImageRequest(RequestBuilder<PictureDrawable> request) {
        return request.listener(new SvgSoftwareLayerSetter());
    }

    /** Loads a logo URL as the sign-in screens do: SVG through GlideToVectorYou, others through Glide; no dot, no image. */
    public static void loadLogo(Context context, String url, ImageView view) {
        if (url == null || !url.contains(".")) return;
        if (url.substring(url.lastIndexOf(".") + 1).equals("svg")) {
            prepareImageRequest(GlideToVectorYou.init().with(context).getRequestBuilder().load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())).into(view);
        } else {
            Glide.with(context).load(url).into(view);
        }
    }
}

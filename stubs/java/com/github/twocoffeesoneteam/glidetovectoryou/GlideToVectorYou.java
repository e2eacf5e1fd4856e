/*
 * Registers once per process, under a class lock, an AndroidSVG stream-to-SVG decoder and an
 * SVG-to-PictureDrawable transcoder in Glide's registry; with() then starts a PictureDrawable
 * request, which getRequestBuilder returns (null before with()).
 */
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the GlideToVectorYou library (not served by the registries): loads SVG images through Glide,
 * decoded by AndroidSVG (served), with only the members the app calls.
 */
public class GlideToVectorYou {
    private static boolean registered;
    private RequestBuilder<PictureDrawable> requestBuilder;

    public static GlideToVectorYou init() { return new GlideToVectorYou(); }

    public GlideToVectorYou with(Context context) {
        synchronized (GlideToVectorYou.class) {
            if (!registered) {
                Glide.get(context).getRegistry()
                        .append(InputStream.class, SVG.class, new SvgDecoder())
                        .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
                registered = true;
            }
        }
        requestBuilder = Glide.with(context).as(PictureDrawable.class);
        return this;
    }

    public RequestBuilder<PictureDrawable> getRequestBuilder() { return requestBuilder; }

    static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) { return true; }

        @Override
        public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options)
                throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}

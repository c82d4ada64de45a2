package wseemann.media;

import android.graphics.Bitmap;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the FFmpeg metadata retriever, whose native decoder cannot load on this host. It
 * hands on to jcodec, a pure Java MP4 demuxer and H.264 decoder, for the calls the app makes: the
 * duration in milliseconds and one decoded frame.
 */
public class FFmpegMediaMetadataRetriever {
    public static final String METADATA_KEY_DURATION = "duration";
    public static final int OPTION_CLOSEST_SYNC = 0x02;
    private File file;

    public void setDataSource(String path) {
        if (path == null) {
            throw new IllegalArgumentException("No path");
        }
        file = new File(path);
        if (!file.isFile()) {
            throw new IllegalArgumentException("No such file: " + path);
        }
    }

    /**
     * Only METADATA_KEY_DURATION is known; other keys, and files jcodec cannot read, give null.
     */
    public String extractMetadata(String key) {
        if (!METADATA_KEY_DURATION.equals(key)) {
            return null;
        }
        try (FileChannelWrapper channel = NIOUtils.readableChannel(file)) {
            double seconds = MP4Demuxer.createMP4Demuxer(channel).getVideoTrack().getMeta().getTotalDuration();
            return String.valueOf(Math.round(seconds * 1000));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key frame at or before the time (OPTION_CLOSEST_SYNC), as an ARGB bitmap; null when it
     * cannot be decoded.
     */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        try (FileChannelWrapper channel = NIOUtils.readableChannel(file)) {
            Picture frame = FrameGrab.createFrameGrab(channel).seekToSecondSloppy(timeUs / 1e6).getNativeFrame();
            if (frame == null) {
                return null;
            }
            Picture rgb = Picture.create(frame.getWidth(), frame.getHeight(), ColorSpace.RGB);
            ColorUtil.getTransform(frame.getColor(), ColorSpace.RGB).transform(frame, rgb);
            int width = frame.getCroppedWidth();
            int height = frame.getCroppedHeight();
            byte[] data = rgb.getPlaneData(0);
            int[] pixels = new int[width * height];
            // jcodec keeps each sample as value - 128.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int i = 3 * (y * rgb.getWidth() + x);
                    pixels[y * width + x] = 0xFF000000 | (data[i] + 128) << 16 | (data[i + 1] + 128) << 8 | (data[i + 2] + 128);
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (IOException | JCodecException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void release() {
        file = null;
    }
}

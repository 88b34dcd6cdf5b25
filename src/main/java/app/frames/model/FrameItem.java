package app.frames.model;

/**
 * Plain holder of a frame's name and the URL of its image.
 */
public class FrameItem {

    public String name;
    public String url;
}

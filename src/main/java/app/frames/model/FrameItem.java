package app.frames.model;

/**
 * Plain holder of a frame's name and its image as base64 text.
 */
public class FrameItem {

    public String name;
    public String base64Image;
}

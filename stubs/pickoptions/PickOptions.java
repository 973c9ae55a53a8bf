// Stands in for the image picker's options: how many pictures may be chosen.
package pickoptions;

public class PickOptions {
    public int maxCount = 9;
}

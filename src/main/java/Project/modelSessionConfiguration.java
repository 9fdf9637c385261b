package Project;

/**
 * Holds four session settings as plain ints; they are set only in the constructor, and no method
 * here changes them afterwards.
 */
public class modelSessionConfiguration {
    
    private int windowSize;
    private int segmentSize;
    private int segmentTimeout;
    private int segmentReSendCount;

    /**
     * Stores each argument exactly as given, with no range checks, so zero or negative values
     * reach the getters unchanged.
     */
    public modelSessionConfiguration(int suppliedWindowSize, int suppliedSegmentSize, int suppliedSegmentTimeout, int suppliedSegmentReSendCount){
       
        windowSize = suppliedWindowSize;
        segmentSize = suppliedSegmentSize;
        segmentTimeout = suppliedSegmentTimeout;
        segmentReSendCount = suppliedSegmentReSendCount;
        
    }

    public int getWindowSize() {
        return windowSize;
    }

    public int getSegmentSize() {
        return segmentSize;
    }

    public int getSegmentTimeout() {
        return segmentTimeout;
    }

    /**
     * Returns the stored resend count as passed to the constructor.
     */
    public int getSegmentReSendCount() {
        return segmentReSendCount;
    }    
    
}

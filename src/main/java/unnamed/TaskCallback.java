package unnamed;

/**
 * Status and event hooks do nothing by default, and subclasses must supply processors by index.
 */
public abstract class TaskCallback {

    public void onStatus(int status) {

    }

    public void onEvent(int count, int runTime, String appLabel) {

    }

    public abstract Processor createProcessor(int index);

}

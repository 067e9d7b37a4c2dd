/*
 * Checks TaskManager against a TestEngine that records what it is given. The tests cover four
 * things: loading task configs from JSON together with a model directory, passing every input to
 * every started task, sending each result either back to the engine or to the recording callback,
 * and turning SDK beans into input JSON. Before each test a fresh model.config is written into a
 * temporary folder, and the config version is set on the SecurityDefenceService singleton. That
 * singleton outlives a single test, so a value set in one test, such as lastErrorCode, can still
 * be there in the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sophon.securitydefence.bean.GpsInfo;
import com.sophon.securitydefence.bean.IMUInfo;
import com.sophon.securitydefence.bean.OrderInfo;
import com.sophon.securitydefence.service.SecurityDefenceService;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android classes the code under test reaches, such as android.util.Log,
 * which SecurityDefenceService writes to here.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    /**
     * Each test gets a new folder, removed afterwards, so deleting model.config in one test leaves
     * the others unaffected.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final TestEngine engine = new TestEngine();
    private final List<String> recorded = new ArrayList<>();
    /**
     * Results that reach this callback are kept as "type data", the same shape TestEngine.results
     * uses, so both lists can be checked in the same way.
     */
    private final TaskManager manager = new TaskManager(engine, new SensorInput() { },
            (type, data) -> recorded.add(type + " " + data));
    private String modelPath;

    @Before
    public void writeModelDirectory() throws Exception {
        modelPath = folder.getRoot().getPath();
        // The detector entry has one non-empty and one empty file path, so the tests can see which
        // paths get the model directory put in front.
        Files.writeString(new File(modelPath, "model.config").toPath(),
                "{\"detector\":{\"filePaths\":{\"weights\":\"w.bin\",\"none\":\"\"}}}");
        // Every processor config is expected to carry this value as configVersion.
        SecurityDefenceService.getInstance().configVersion = "v7";
    }

    /**
     * Each task gets three processors: one named in model.config, one with an empty name and one
     * that model.config does not know. The name is put into the JSON text exactly as given.
     */
    private static JSONObject task(String name, int triggerType) {
        return JSON.parseObject("{\"TaskName\":\"" + name + "\",\"frequency\":1.5,\"triggerType\":" + triggerType
                + ",\"processor\":[{\"name\":\"detector\"},{\"name\":\"\"},{\"name\":\"other\"}]}");
    }

    private boolean load(JSONObject... tasks) {
        JSONObject config = new JSONObject();
        // TaskManager.load reads the task list from the "config" key; the failure test leaves that
        // key out on purpose.
        config.put("config", List.of(tasks));
        return manager.load(config, modelPath);
    }

    @Test
    public void loadBuildsOneTaskPerEnabledEntry() {
        // OFF is disabled through the engine, ODD has trigger type 3 and the second entry has no
        // name. Only ACCIDENT and SPEED are expected to become tasks, yet load still reports
        // success.
        engine.disabled.add("OFF");
        assertTrue(load(task("ACCIDENT", 1), task("", 1), task("OFF", 1), task("ODD", 3), task("SPEED", 2)));

        assertEquals(2, manager.tasks.size());
        // push puts the last task first.
        assertEquals("SPEED", manager.tasks.get(0).name);
        ModelTask accident = manager.tasks.get(1);
        assertEquals(1, accident.triggerType);
        assertEquals(1.5f, accident.frequency, 0f);
        // The processor with the empty name is dropped, which leaves detector and other.
        assertEquals(2, accident.processorConfigs.size());
        JSONObject detector = JSON.parseObject(accident.processorConfigs.get(0).config);
        // Paths from model.config are resolved against the model directory: "w.bin" becomes
        // modelPath, the separator, then w.bin, while the empty path stays empty.
        assertEquals(modelPath + File.separator + "w.bin",
                detector.getJSONObject("model").getJSONObject("filePaths").getString("weights"));
        assertEquals("", detector.getJSONObject("model").getJSONObject("filePaths").getString("none"));
        assertEquals("v7", detector.getString("configVersion"));
        JSONObject other = JSON.parseObject(accident.processorConfigs.get(1).config);
        // A processor missing from model.config gets no model object but still gets the config
        // version.
        assertFalse(other.containsKey("model"));
        assertEquals("v7", other.getString("configVersion"));
        // SPEED uses the same processor in the same load; its path is prefixed once too.
        JSONObject speedDetector = JSON.parseObject(manager.tasks.get(0).processorConfigs.get(0).config);
        assertEquals(modelPath + File.separator + "w.bin",
                speedDetector.getJSONObject("model").getJSONObject("filePaths").getString("weights"));

        // With no engine at all, loading must still succeed and build the task.
        TaskManager withoutEngine = new TaskManager(null, new SensorInput() { }, (type, data) -> { });
        JSONObject config = new JSONObject();
        config.put("config", List.of(task("ACCIDENT", 1)));
        assertTrue(withoutEngine.load(config, modelPath));
        assertEquals(1, withoutEngine.tasks.size());
    }

    @Test
    public void loadFailsWith1001And1002() throws Exception {
        // Three failures are checked in turn: no "config" key gives 1001, a task without frequency
        // gives 1002, and a missing model.config also gives 1002.
        assertFalse(manager.load(new JSONObject(), modelPath));
        assertEquals(1001, SecurityDefenceService.getInstance().lastErrorCode);

        JSONObject noFrequency = task("ACCIDENT", 1);
        noFrequency.remove("frequency");
        assertFalse(load(noFrequency));
        assertEquals(1002, SecurityDefenceService.getInstance().lastErrorCode);
        // Reset here so the next check proves that the missing file sets 1002 itself, rather than
        // leaving the value from the step before.
        SecurityDefenceService.getInstance().lastErrorCode = 0;

        Files.delete(new File(modelPath, "model.config").toPath());
        assertFalse(load(task("ACCIDENT", 1)));
        assertEquals(1002, SecurityDefenceService.getInstance().lastErrorCode);
    }

    @Test
    public void everyInputReachesEveryTaskAndResultsAreRouted() {
        // Loading ACCIDENT, ASR, SPEED in that order gives the list SPEED, ASR, ACCIDENT, which is
        // also the order in which each input reaches the tasks.
        assertTrue(load(task("ACCIDENT", 1), task("ASR", 1), task("SPEED", 2)));
        short[] samples = {3, -9, 4};
        // Before start the tasks drop what they compute, so nothing is recorded or sent back.
        engine.audio.onAudio(samples, 3, 0, 1, 0);
        assertTrue(recorded.isEmpty() && engine.results.isEmpty());

        // From here each of the eight inputs reaches all three tasks, which makes 24 results in
        // all.
        manager.start();
        engine.audio.onAudio(samples, 3, 0, 1, 0);
        engine.audioAsr.onAudioAsr(samples, 2, 0, 1, 0, "id", "hi");
        engine.order.onOrder(new OrderInfo("o1", 1, 2), 5);
        engine.gps.onGps(new LinkedList<>(List.of(new GpsInfo(1, 2, 3, 4, 5, 6, 7, 8))));
        engine.imu.onImu(new LinkedList<>(List.of(new IMUInfo(1, new float[3], new float[3], new float[3]))));
        engine.data.onData("RAW", "xyz");
        engine.behavior.onBehavior(1, "tap", 5);
        engine.asr.onAsr("id", "hi", 5);
        manager.stop();
        // After stop the tasks drop their results again, so this input adds nothing to either
        // list.
        engine.data.onData("RAW", "after stop");

        String[] inputs = {"AUDIO", "AUDIO_ASR", "ORDER", "GPS", "IMU", "RAW", "BEHAVIOR", "ASR"};
        // SPEED, with trigger type 2, sends its 8 results back to the engine. ASR and ACCIDENT,
        // with trigger type 1, give 16 results to the callback, ASR then ACCIDENT for each input,
        // hence indexes 2i and 2i+1.
        assertEquals(8, engine.results.size());
        assertEquals(16, recorded.size());
        for (int i = 0; i < inputs.length; i++) {
            // Each result names the input it came from; raw data keeps the type it was passed
            // with, RAW here.
            String input = "\"input\":\"" + inputs[i] + "\"";
            assertTrue(engine.results.get(i).startsWith("SPEED ") && engine.results.get(i).contains(input));
            assertTrue(recorded.get(2 * i).startsWith("ASR ") && recorded.get(2 * i).contains(input));
            assertTrue(recorded.get(2 * i + 1).startsWith("ACCIDENT ") && recorded.get(2 * i + 1).contains(input));
        }
        // The first recorded result is ASR's for the audio chunk: the peak of {3, -9, 4} is
        // max(|3|, |-9|, |4|) = 9.
        assertTrue(recorded.get(0).contains("\"peak\":9"));
    }

    private static void assertJson(String expected, String actual) {
        // Comparing parsed objects rather than strings makes key order irrelevant.
        assertEquals(JSON.parseObject(expected), JSON.parseObject(actual));
    }

    @Test
    public void buildsTheInputJson() {
        // Field names are expected to change on the way: timeStamp becomes timestamp, accuracy
        // becomes acc, bear becomes course and sourceType becomes source. An alt of 8 is written
        // as 8.0.
        LinkedList<GpsInfo> gps = new LinkedList<>(List.of(new GpsInfo(10, 2.5f, 120.5, 30.25, 8, 3, 90, 1)));
        assertJson("{\"data\":[{\"timestamp\":10,\"speed\":2.5,\"lon\":120.5,\"lat\":30.25,\"alt\":8.0,"
                + "\"acc\":3.0,\"course\":90.0,\"source\":1}]}", manager.gpsToJson(gps));
        // An empty list still gives a data array, only an empty one.
        assertJson("{\"data\":[]}", manager.gpsToJson(new LinkedList<>()));
        LinkedList<IMUInfo> imu = new LinkedList<>(List.of(
                new IMUInfo(4, new float[] {1, 2, 3}, new float[] {0, 0, 1}, new float[] {5, 5, 5})));
        assertJson("{\"data\":[{\"timestamp\":4,\"acc\":[1.0,2.0,3.0],\"gyr\":[0.0,0.0,1.0],"
                + "\"mag\":[5.0,5.0,5.0]}]}", manager.imuToJson(imu));
        // OrderInfo takes id, status and type in that order, so status is 3 and type is 1 here;
        // the second argument becomes the timestamp.
        assertJson("{\"id\":\"o1\",\"status\":3,\"type\":1,\"timestamp\":9}",
                manager.orderToJson(new OrderInfo("o1", 3, 1), 9));
        assertJson("{\"code\":2,\"value\":\"v\",\"timestamp\":9}", manager.behaviorToJson(2, "v", 9));
        assertJson("{\"id\":\"a\",\"text\":\"t\",\"timestamp\":9}", manager.asrToJson("a", "t", 9));
    }
}

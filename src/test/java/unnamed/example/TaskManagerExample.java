/*
 * Shows the whole TaskManager cycle without assertions: load, start, one audio chunk, stop, then a
 * look at where the results went.
 */
package unnamed.example;

import com.alibaba.fastjson.JSON;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.SensorInput;
import unnamed.TaskManager;
import unnamed.TestEngine;

/**
 * Loads two model tasks, feeds one audio chunk through the engine and prints what comes back.
 * Run with the README's example command; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskManagerExample {

    @Test
    public void run() throws Exception {
        Path models = Files.createTempDirectory("models");
        // Both tasks use detector, so both get the weights path with the temporary directory put
        // in front.
        Files.writeString(models.resolve("model.config"), "{\"detector\":{\"filePaths\":{\"weights\":\"w.bin\"}}}");

        TestEngine engine = new TestEngine();
        // In TaskManagerTest, results of trigger type 1 tasks go to this callback, while trigger
        // type 2 results go back to the engine.
        TaskManager manager = new TaskManager(engine, new SensorInput() { },
                (type, data) -> System.out.println("recorded: " + type + " " + data));
        boolean loaded = manager.load(JSON.parseObject("{\"config\":["
                + "{\"TaskName\":\"ACCIDENT\",\"frequency\":1,\"triggerType\":1,\"processor\":[{\"name\":\"detector\"}]},"
                + "{\"TaskName\":\"SPEED\",\"frequency\":2,\"triggerType\":2,\"processor\":[{\"name\":\"detector\"}]}]}"),
                models.toString());
        System.out.println("loaded: " + loaded + ", tasks: " + manager.tasks.size());

        manager.start();
        // The engine holds the audio listener once load has returned. The samples 120, -3400, 800,
        // 15 give a count of 4 and a peak of 3400.
        engine.audio.onAudio(new short[] {120, -3400, 800, 15}, 4, 0L, 250L, 0);
        manager.stop();
        System.out.println("sent back to the engine: " + engine.results);

        // The file is deleted first, since File.delete fails on a directory that is not empty.
        new File(models.toFile(), "model.config").delete();
        models.toFile().delete();
    }
}

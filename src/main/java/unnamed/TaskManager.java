/*
 * Loads model tasks from a task config plus a model directory and wires the engine's input
 * listeners to feed every task. It sends each task result either to the recorder or back to the
 * engine. load must run before start; start starts the recorder and then the tasks, and stop stops
 * the tasks and then the recorder. All listeners and resultListener share the tasks list, which
 * load fills. Sensor, order, behavior and ASR inputs are serialized to JSON strings before they
 * reach the tasks.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sophon.securitydefence.bean.GpsInfo;
import com.sophon.securitydefence.bean.IMUInfo;
import com.sophon.securitydefence.bean.OrderInfo;
import com.sophon.securitydefence.service.SecurityDefenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public class TaskManager {

    public static final String TAG = "d0";

    /**
     * May be null: load then builds the tasks but registers no listeners, and no task name is
     * treated as disabled.
     */
    public DetectionEngine engine;
    public DataRecorder recorder;
    /**
     * load adds tasks with push at the head, so every loop runs them in the reverse of their order
     * in the config.
     */
    public LinkedList<ModelTask> tasks;

    public TaskManager(DetectionEngine engine, SensorInput sensorInput, SensorOutput sensorOutput) {
        this.engine = engine;
        recorder = new DataRecorder(this.engine, sensorInput, sensorOutput);
        tasks = new LinkedList<>();
    }

    /**
     * Sends each task one "AUDIO_ASR" input and adds the engine's current sample rate, channel
     * count and audio format. It is reached only through the listener set in load, which requires
     * a non-null engine.
     */
    private void dispatchAudioAsr(short[] audio,
                                  int length,
                                  long startTime,
                                  long endTime,
                                  int audioType,
                                  String id,
                                  String text) {
        Iterator<ModelTask> iterator = this.tasks.iterator();

        while (iterator.hasNext()) {
            iterator.next().inputAudioAsr("AUDIO_ASR", audio, length, engine.getSampleRate(), engine.getChannelCount(), engine.getAudioFormat(), startTime, endTime, audioType, id, text);
        }

    }

    /**
     * Wraps the fixes as {"data":[...]}, with one object per fix in list order and the bearing
     * stored under "course". An empty list gives an empty data array.
     */
    public final String gpsToJson(LinkedList<GpsInfo> gpsInfos) {
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();
        Iterator<GpsInfo> iterator = gpsInfos.iterator();

        while(iterator.hasNext()) {
            GpsInfo info = iterator.next();
            JSONObject item = new JSONObject();
            item.put("timestamp", info.getTimeStamp());
            item.put("speed", info.getSpeed());
            item.put("lon", info.getLon());
            item.put("lat", info.getLat());
            item.put("alt", info.getAlt());
            item.put("acc", info.getAccuracy());
            item.put("course", info.getBear());
            item.put("source", info.getSourceType());
            array.add(item);
        }

        result.put("data", array);
        return result.toJSONString();
    }

    /**
     * Stops the tasks first and the recorder last, which is the reverse of start.
     */
    public void stop() {
        SecurityDefenceService.getInstance().log(TAG,Log.INFO,"TaskManager.stop"+System.currentTimeMillis());
        Iterator<ModelTask> iterator = this.tasks.iterator();

        while(iterator.hasNext()) {
            ModelTask task = iterator.next();
            task.stop();
        }

        this.recorder.stop();
    }


    /**
     * Returns false with error 1001 when the path or config is empty. It returns error 1002 when
     * model.config is empty or any JSON step throws; tasks pushed before such a failure stay in
     * the list. Each task entry needs a TaskName, a processor array and a triggerType of 1 or 2.
     */
    public boolean load(JSONObject taskConfig, String modelPath) {
        SecurityDefenceService.getInstance().log(TAG,Log.INFO,"TaskManager.load"+System.currentTimeMillis());

        if (TextUtils.isEmpty(modelPath) || null == taskConfig || taskConfig.isEmpty()) {
            SecurityDefenceService.getInstance().onError(1001, "model path or model config string is empty!");
            return false;
        }
        //读取模型配置文件
        String configStr = ModelFiles.readFile(modelPath, "model.config");
        // An empty model.config is reported with the same code, 1002, as a parse failure below.
        if (TextUtils.isEmpty(configStr)) {
            SecurityDefenceService.getInstance().onError(1002, "model config is empty!");
            return false;
        }
        SecurityDefenceService.getInstance().log(TAG,Log.INFO,"modelConfig:"+configStr);
        ArrayList<String> disableTaskName;

        if(null!=engine){
            disableTaskName = engine.getDisabledTaskNames();
        }else{
            disableTaskName = new ArrayList<>();
        }

        //初始化各个能力对应的模型
        try {
            // Parse errors here, or a missing "config" array (getJSONArray returns null, so size()
            // throws), fall to the catch and fail the whole load.
            JSONObject modelConfig = JSON.parseObject(configStr);

            JSONArray configs = taskConfig.getJSONArray("config");

            for (int i = 0; i < configs.size(); i++) {

                JSONObject taskOriginConfig = configs.getJSONObject(i);

                String taskName = taskOriginConfig.getString("TaskName");

                if(TextUtils.isEmpty(taskName)){
                    SecurityDefenceService.getInstance().log(TAG, Log.WARN,"TaskName is empty:"+taskOriginConfig.toString());
                    continue;
                }
                // Disabled names must match TaskName exactly, since the check is a list contains.
                if(disableTaskName.contains(taskName)){
                    SecurityDefenceService.getInstance().log(TAG, Log.WARN,"TaskName is disable:"+taskOriginConfig.toString());
                    continue;
                }

                // A task without a "processor" array makes size() throw and fails the whole load,
                // not just this task.
                JSONArray processorOriginConfigs = taskOriginConfig.getJSONArray("processor");
                ArrayList<ProcessorConfig> processorConfigs = new ArrayList<>();


                for (int j = 0; j < processorOriginConfigs.size(); j++) {
                    JSONObject processorOriginConfig = processorOriginConfigs.getJSONObject(j);

                    String processorName = processorOriginConfig.getString("name");
                    if(TextUtils.isEmpty(processorName)){
                        SecurityDefenceService.getInstance().log(TAG, Log.WARN,"ProcessorName is empty:"+processorOriginConfig.toString());
                        continue;
                    }
                    // The processor name is the key into model.config; a processor with no entry
                    // there still gets added, just without a "model" object. Each processor gets its
                    // own copy, so paths are prefixed once even when processors share a name.
                    JSONObject modelOriginConfig = JSON.parseObject(modelConfig.getString(processorName));
                    if(null!=modelOriginConfig&&!modelOriginConfig.isEmpty()){
                        JSONObject filePaths = modelOriginConfig.getJSONObject("filePaths");
                        if(null!=filePaths&&!filePaths.isEmpty()){
                            for(String ikey :filePaths.keySet()){
                                String value = filePaths.getString(ikey);

                                //沒有modelPath字段的原信息需跳過
                                if(TextUtils.isEmpty(value)){
                                    continue;
                                }
                                // Example: with modelPath "/data/m" and a filePaths entry "a.bin",
                                // the stored value becomes "/data/m/a.bin".
                                value = modelPath + File.separator + value;
                                filePaths.put(ikey,value);
                            }

                            modelOriginConfig.put("filePaths",filePaths);

                        }

                        processorOriginConfig.put("model",modelOriginConfig);
                    }

                    //补充一下配置对应的配置版本
                    processorOriginConfig.put("configVersion", SecurityDefenceService.getInstance().getConfigVersion());

                    // Each processor gets its original fields plus "model" and "configVersion",
                    // serialized to a string.
                    processorConfigs.add(new ProcessorConfig(processorName,processorOriginConfig.toJSONString()));

                }

                float frequency = taskOriginConfig.getFloat("frequency");
                // getIntValue gives 0 for a missing key, so a task without triggerType is skipped.
                // Its processors were already built and are dropped.
                int triggerType = taskOriginConfig.getIntValue("triggerType");
                if (triggerType != 1 && triggerType != 2) {
                    SecurityDefenceService.getInstance().log(TAG, Log.WARN,"unknow triggerType:"+taskOriginConfig.toString());
                    continue;
                }
                ModelTask task = new ModelTask(taskName, processorConfigs, triggerType, frequency, resultListener);
                tasks.push(task);
            }
        } catch (Exception e) {
            SecurityDefenceService.getInstance().onError(1002, "model config is not a json or lack of necessary key!");
            return false;
        }
        // With no engine there are no inputs to listen to; the tasks stay loaded.
        if (null == engine) {
            return true;
        }
        //开启数据监听
        this.engine.setAudioListener(new AudioListener() {
            @Override
            public void onAudio(short[] audio, int length, long startTime, long endTime, int audioType) {
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    // Format details are read from the engine on each callback, not cached.
                    task.inputAudio("AUDIO", audio, length, engine.getSampleRate(), engine.getChannelCount(), engine.getAudioFormat(), startTime, endTime, audioType);
                }

            }
        });
        this.engine.setOrderListener(new OrderListener() {
            @Override
            public void onOrder(OrderInfo orderInfo, long timestamp) {
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    // The order JSON is rebuilt once per task inside the loop, and every task
                    // receives identical text.
                    task.inputData("ORDER", orderToJson(orderInfo, timestamp), 1);
                }

            }
        });
        this.engine.setGpsListener(new GpsListener() {
            @Override
            public void onGps(LinkedList<GpsInfo> gpsInfos) {
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    // The GPS JSON is also rebuilt per task. The count passed is the number of
                    // fixes in the batch.
                    task.inputData("GPS", gpsToJson(gpsInfos), gpsInfos.size());
                }

            }
        });
        this.engine.setImuListener(new ImuListener() {
            @Override
            public void onImu(LinkedList<IMUInfo> imuInfos) {
                // Built once and shared by all tasks, unlike the order and GPS paths.
                String json = imuToJson(imuInfos);
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    task.inputData("IMU", json, imuInfos.size());
                }

            }
        });
        this.engine.setDataListener(new DataListener() {
            @Override
            public void onData(String type, String data) {
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    // The engine's own type string becomes the input type, with a count of 1.
                    task.inputData(type, data, 1);
                }

            }
        });
        this.engine.setBehaviorListener(new BehaviorListener() {
            @Override
            public void onBehavior(int code, String value, long timestamp) {
                String json = behaviorToJson(code, value, timestamp);
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    task.inputData("BEHAVIOR", json, 1);
                }

            }
        });
        this.engine.setAsrListener(new AsrListener() {
            @Override
            public void onAsr(String id, String text, long timestamp) {
                String json = asrToJson(id, text, timestamp);
                Iterator<ModelTask> iterator = tasks.iterator();

                while (iterator.hasNext()) {
                    ModelTask task = iterator.next();
                    task.inputData("ASR", json, 1);
                }

            }
        });
        this.engine.setAudioAsrListener((audio, length, startTime, endTime, audioType, id, text) -> dispatchAudioAsr(audio, length, startTime, endTime, audioType, id, text));

        return true;
    }

    /**
     * Uses the same {"data":[...]} envelope as gpsToJson, and stores the acc, gyr and mag values
     * in each entry as the getters return them.
     */
    public final String imuToJson(LinkedList<IMUInfo> imuInfos) {
        JSONObject result = new JSONObject();
        JSONArray array = new JSONArray();

        Iterator<IMUInfo> iterator = imuInfos.iterator();

        while (iterator.hasNext()) {
            IMUInfo info = iterator.next();
            JSONObject item = new JSONObject();
            item.put("timestamp", info.getTimeStamp());
            item.put("acc", info.getAcc());
            item.put("gyr", info.getGyr());
            item.put("mag", info.getMag());
            array.add(item);
        }

        result.put("data", array);
        return result.toJSONString();
    }

    /**
     * The recorder starts before any task. Each task's start sits in its own try, so one failing
     * task logs a warning and the rest still start.
     */
    public void start() {
        SecurityDefenceService.getInstance().log(TAG,Log.INFO,"TaskManager.start"+System.currentTimeMillis());
        this.recorder.start();
        Iterator<ModelTask> iterator = this.tasks.iterator();

        while(iterator.hasNext()) {
            ModelTask task = iterator.next();

            try {
                task.start();
            } catch (Exception e) {
                SecurityDefenceService.getInstance().log(TAG, Log.WARN, "task start failed:" + e.getMessage());
            }
        }

    }

    public final String behaviorToJson(int code, String value, long timestamp) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("value", value);
        result.put("timestamp", timestamp);
        return result.toJSONString();
    }

    public final String asrToJson(String id, String text, long timestamp) {
        JSONObject result = new JSONObject();
        result.put("id", id);
        result.put("text", text);
        result.put("timestamp", timestamp);
        return result.toJSONString();
    }

    /**
     * orderInfo must not be null, since its getters are called directly.
     */
    public final String orderToJson(OrderInfo orderInfo, long timestamp) {
        JSONObject result = new JSONObject();
        result.put("id", orderInfo.getOrderId());
        result.put("status", orderInfo.getOrderStatus());
        result.put("type", orderInfo.getOrderType());
        result.put("timestamp", timestamp);
        return result.toJSONString();
    }


    /**
     * Routes each task result by type: the listed event types go to recorder.record, ASR text goes
     * to recorder.onAsrResult, and any other type goes back to engine.dispatchResult.
     */
    public ResultListener resultListener = new ResultListener() {
        @Override
        public void onResult(String type,String data) {

            SecurityDefenceService.getInstance().log(TAG, Log.INFO,"onResult:dataType-"+type+",result:"+data);
            if (type.equals("ACCIDENT") ||
                    type.equals("DOOR_OPEN") ||
                    type.equals("APP_SWITCH") ||
                    type.equals("VIOLENT_DRIVING") ||
                    type.equals("NLP_TASK")||type.equals("VAD")) {
                recorder.record(type,data);
            }else if(type.equals("ASR")){
                recorder.onAsrResult(data);
            } else if(type.equals("AUDIO_MULTI_TASK")){
                // AUDIO_MULTI_TASK takes the same path as any unlisted type.
                engine.dispatchResult(type,data);
            }
            else{
                engine.dispatchResult(type,data);
            }

        }
    };


}

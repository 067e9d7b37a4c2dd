/*
 * Holds the process-wide state of one face verification session in a lazily created singleton:
 * caller-supplied callbacks and fragment classes, identifiers and tokens, and the server-sent
 * Protocol. Most derived getters walk protocol.protocolContent.androidClientConfig and fall back
 * to null or a fixed default when any link is missing. setProtocol should run before those getters
 * are relied on, because it also clears the cached OSS expiry and reapplies the simple-flags
 * switch. reset() clears most per-session callbacks, caches and identifiers and draws a new
 * session id. Errors go out through sendErrorCode, which logs them and then hands them to
 * resultCallback on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.utils.ClientConfigUtil;
import com.dtf.face.verify.IFlowCheck;
import com.dtf.face.verify.IOcrResultCallback;
import com.dtf.face.verify.IVerifyResultCallBack;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fields are public, so code that writes them directly skips the checks in setters such as
 * setCaptureCount, setMaxFrames and setOssConfig.
 */
public class FaceSdkConfig {
    public Class<? extends IDTLoadingFragment> loadingFragment;
    public Class<? extends IDTFragment> livenessFragment;
    public Class<? extends IDTFragment> resultFragment;
    public Class<? extends IDTFragment> verifyFragment;
    public IFlowCheck flowCheck;
    public IOcrResultCallback ocrCallback;
    public IVerifyResultCallBack resultCallback;
    public IDTUIListener uiListener;
    public DefaultUiListener defaultUiListener = new DefaultUiListener();
    public WishConfig wishConfig;
    public String requestJson;
    public JSONObject extraParams;
    public String certifyId;
    public String verifyToken;
    public boolean autoNavigate;
    public boolean skipResult;
    /**
     * Defaults to 20; setCaptureCount keeps the old value when given zero or a negative number.
     */
    public int captureCount = 20;
    public int maxFrames = 20;
    public boolean lowPowerMode = false;
    public boolean livenessFlag;
    /**
     * Starts true; applyUploadConfig turns it off when the server's upload config asks for
     * encryption degrade.
     */
    public boolean encryptEnabled = true;
    /**
     * Held weakly, so getContext can return null once the caller's context has been collected.
     */
    public WeakReference<Context> contextRef;
    public Map<String, String> customConfigMap = new HashMap<>();
    public Protocol protocol;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile FaceSdkConfig instance;
    public OSSConfig ossConfig;
    public String userId;
    public boolean localMode = false;
    public String bizCode;
    public String bizData;
    public boolean autoReturn = false;
    public boolean debugMode = false;
    public NetworkEnv networkEnv;
    /**
     * Three states: -1 means not worked out yet, 1 means near-far liveness is on, 0 means it is
     * off.
     */
    public int nearFarLiveness = -1;
    public Context appContext;
    public String bucketName;
    /**
     * Created along with the object and replaced on each reset().
     */
    public String sessionId = SessionIdGenerator.generate();
    public String bizType;
    public Class livenessClass;
    /**
     * Expiry in seconds; -1 means not worked out yet, and setProtocol and reset() both put it back
     * to -1.
     */
    public long ossExpireTime = -1;
    public String guardToken;
    /**
     * Makes sure Z1045 is sent only once for the life of the singleton; reset() does not clear it.
     */
    public AtomicBoolean errorReported = new AtomicBoolean(false);
    public String transactionId = "";

    /**
     * Caches its result. sysTime is read as milliseconds, divided down to seconds, and given a
     * 900-second window. For example, sysTime "120000" gives 120 + 900 = 1020. When sysTime is
     * zero or cannot be parsed, the field stays -1, so the next call tries again.
     */
    public long getOssExpireTime() {
        if (ossExpireTime != -1) {
            return ossExpireTime;
        }

        AndroidClientConfig config = getClientConfig();
        if (config != null) {
            SceneEnv env = config.getSceneEnv();
            if (env != null) {
                try {
                    long ts = Long.parseLong(env.sysTime);
                    if (ts != 0) {
                        ossExpireTime = ts / 1000 + (15L * 60L); // expire time is 15 min later
                    } else {
                        // A zero sysTime is logged here and the -1 result is returned.
                        RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", "sysTime is null");
                    }
                } catch (Throwable tr) {
                    // Long.parseLong throws on a null or non-numeric sysTime, so that case lands
                    // here.
                    RecordService.getInstance().recordEvent(3, "ossExpiresException", "errMsg", RecordService.getStackTraceString(tr));
                }
            }
        }

        return ossExpireTime;
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads from each building one.
     */
    public static FaceSdkConfig getInstance() {
        if (instance == null) {
            synchronized (FaceSdkConfig.class) {
                if (instance == null) {
                    instance = new FaceSdkConfig();
                }
            }
        }

        return instance;
    }

    /**
     * True as soon as any SDK action is named "ocr", in any letter case. It is false when there is
     * no client config or the action list is empty.
     */
    public boolean isOcrEnabled() {
        boolean ret = false;
        AndroidClientConfig config = getClientConfig();
        if (config == null) {
            return ret;
        }

        ArrayList<SDKAction> sdkActions = config.getSdkActionList();
        if (sdkActions != null && sdkActions.size() > 0) {
            Iterator<SDKAction> it = sdkActions.iterator();
            while (it.hasNext()) {
                SDKAction action = it.next();
                if ("ocr".equalsIgnoreCase(action.actionName)) {
                    // got ocr action
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Asks the token provider every time. refreshGuardToken keeps the previous token when the
     * provider returns null or an empty string.
     */
    public String getGuardToken() {
        guardToken = refreshGuardToken();
        return guardToken;
    }

    /**
     * Checks whether the given certifyId is no longer the current one.
     * @param certifyId certifyId to check
     * @param actionName action name
     * @param cost cost reported with the event
     * @return true if the certifyId differs from the current one
     */
    public boolean checkExpired(String certifyId, String actionName, long cost) {
        // Passes a null errMsg, so any event it logs records "NULL" as the message.
        return reportExpiredCertification(certifyId, actionName, cost, null);
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    /**
     * Shared entry point for the server-driven settings. It returns null until a Protocol with
     * content has been set.
     */
    public AndroidClientConfig getClientConfig() {
        if (protocol == null) {
            return null;
        }

        if (protocol.protocolContent == null) {
            return null;
        }

        return protocol.protocolContent.androidClientConfig;
    }

    public int getMaxFrames() {
        return maxFrames;
    }

    public void setWishConfig(WishConfig wishConfig) {
        // Only a non-null wish config clears the custom UI config store; setting null leaves the
        // store as it was.
        if (wishConfig != null) {
            CustomUiConfigStore.clear();
        }
        this.wishConfig = wishConfig;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getBizData() {
        return bizData;
    }

    public OSSConfig getOssConfig() {
        return ossConfig;
    }

    public FaceSdkConfig setOcrCallback(IOcrResultCallback ocrCallback) {
        this.ocrCallback = ocrCallback;
        return this;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isUiType993() {
        AndroidClientConfig config = getClientConfig();
        return config != null && config.getUi() == 993;
    }

    // Records an event and returns true when the given certifyId is not the current one
    public boolean reportExpiredCertification(String certifyId, String actionName, long cost, String errMsg) {
        boolean expired = false;
        // An empty certifyId is never treated as expired. The comparison ignores case, and when
        // the current certifyId is null, any non-empty id counts as expired.
        if (!TextUtils.isEmpty(certifyId) && !certifyId.equalsIgnoreCase(getCertifyId())) {
            expired = true;
            RecordService.getInstance().recordEvent(4, "expiredCertification",
                    "certifyId", certifyId,
                    "actionName", actionName,
                    "cost", String.valueOf(cost),
                    "errMsg", TextUtils.isEmpty(errMsg) ? "NULL" : errMsg);
        }
        return expired;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setOssConfig(OSSConfig ossConfig) {
        // Precondition: ossConfig must be non-null, since BucketName is read before the field is
        // assigned.
        bucketName = ossConfig.BucketName;
        this.ossConfig = ossConfig;
    }

    public ProtocolContent getProtocolContent() {
        if (protocol == null) {
            return null;
        }

        return protocol.protocolContent;
    }

    public OSSConfig getDtOssConfig() {
        if (protocol == null) {
            return null;
        }

        ProtocolContent protocolContent = protocol.protocolContent;
        if (protocolContent == null) {
            return null;
        }

        return protocolContent.dtOSSConfig;
    }

    public IDTUIListener getDefaultUiListener() {
        return defaultUiListener;
    }

    public void setCaptureCount(int captureCount) {
        if (captureCount > 0) {
            this.captureCount = captureCount;
        }
    }

    public void setMaxFrames(int maxFrames) {
        if (maxFrames > 0) {
            this.maxFrames = maxFrames;
        }
    }

    /**
     * Uses the server's capture frame limit with a floor of 10: a limit of 5 gives 10 and 25 gives
     * 25. A missing config, or a limit of zero or less, gives 30. It does not read the
     * captureCount field.
     */
    public int getCaptureFrameCount() {
        AndroidClientConfig config = getClientConfig();
        if (config != null) {
            Coll cl = config.getColl();
            if (cl != null) {
                int configCount = cl.getCaptureFrameLimit();
                if (configCount > 0) {
                    return Math.max(configCount, 10);
                }
            }
        }
        return 30;
    }

    public void setContext(Context context) {
        // Clears the old weak reference before it is replaced.
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = new WeakReference<>(context);
    }

    public void putCustomConfig(String key, String value) {
        // Null keys are dropped. Null or empty values are stored, but getErrorMessage treats them
        // as no override.
        if (key != null) {
            customConfigMap.put(key, value);
        }
    }

    /**
     * Fills appContext lazily from ContextProvider and reports Z1045 the first time this fallback
     * is needed, even if the fallback succeeds. sendErrorCode calls back here only for Z1040, so
     * this does not loop.
     */
    public Context getAppContext() {
        if (appContext == null) {
            this.initAppContext(ContextProvider.getInstance().getContext());
            if (!errorReported.getAndSet(true)) {
                this.sendErrorCode("Z1045", null);
            }
        }
        return appContext;
    }

    /**
     * The answer is cached only once the algorithm section exists. Without a client config or
     * algorithm the field stays -1, the method returns false, and the next call checks again. It
     * looks for the exact string "NearFarLiveness" in the liveness_combination array.
     */
    public boolean isNearFarLiveness() {
        if (nearFarLiveness == -1) {
            FaceSdkConfig config = FaceSdkConfig.getInstance();
            AndroidClientConfig androidClientConfig = config.getClientConfig();
            JSONObject algorithm;
            if (androidClientConfig != null) {
                algorithm = androidClientConfig.getAlgorithm();
                if (algorithm != null) {
                    JSONArray livenessCombinationArray = algorithm.getJSONArray("liveness_combination");
                    if (livenessCombinationArray != null && livenessCombinationArray.contains("NearFarLiveness")) {
                        nearFarLiveness = 1;
                    } else {
                        nearFarLiveness = 0;
                    }
                }
            }
        }
        return nearFarLiveness == 1;
    }

    /**
     * Returns false when no flow check is registered, which callers cannot tell apart from the
     * flow check declining.
     */
    public boolean proceedToNextFlow(Context context, String sdkAction, String eventType, Map<String, Object> data) {
        if (flowCheck != null) {
            return flowCheck.gotoNextFlow(context, sdkAction, eventType, data);
        }

        return false;
    }

    /**
     * Merges into any params already there, so a key that appears again overwrites the earlier
     * value.
     */
    public void addExtraParams(JSONObject params) {
        if (extraParams == null) {
            extraParams = new JSONObject();
        }
        extraParams.putAll(params);
    }

    /**
     * Keeps protocol, ossConfig, bucketName, resultFragment, verifyFragment, bizCode, bizData,
     * networkEnv, appContext and errorReported. The certifyId becomes an empty string rather than
     * null, and the cached OSS expiry and near-far flag go back to their not-computed state.
     */
    public void reset() {
        flowCheck = null;
        ocrCallback = null;
        resultCallback = null;
        uiListener = null;
        sessionId = SessionIdGenerator.generate();
        extraParams = null;
        loadingFragment = null;
        livenessFragment = null;
        wishConfig = null;
        CustomUiConfigStore.clear();
        customConfigMap.clear();
        try {
            if (contextRef != null) {
                contextRef.clear();
            }
        } catch (Throwable tr) {
        }
        ClientConfigUtil.ooo00ooo0o();
        localMode = false;
        debugMode = false;
        certifyId = "";
        nearFarLiveness = -1;
        ossExpireTime = -1;
        userId = null;
    }

    /**
     * Makes a new id if setSessionId(null) left the field empty.
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = SessionIdGenerator.generate();
        }

        return sessionId;
    }

    public String getCustomConfig(String key) {
        return customConfigMap.get(key);
    }

    public boolean isLocalMode() {
        return localMode;
    }

    public boolean isEncryptEnabled() {
        return encryptEnabled;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public Class<? extends IDTFragment> getVerifyFragment() {
        return verifyFragment;
    }

    public int getCaptureCount() {
        return captureCount;
    }

    /**
     * Removes the "VerifyError|" prefix. A non-empty custom override is then returned as it is.
     * Otherwise the bundled dtf_code_config.json asset is read on each call, first under the key
     * and then under key + "-Android". For example, key "Z1001" mapped to "Failed" gives
     * "Failed（Z1001)". When neither key is found, the custom value (null or empty) is returned.
     */
    public String getErrorMessage(String code) {
        String key = code;
        if (key.startsWith("VerifyError|")) {
            key = key.replace("VerifyError|", "");
        }

        FaceSdkConfig config = FaceSdkConfig.getInstance();
        String customConfig = config.getCustomConfig(key);
        if (!TextUtils.isEmpty(customConfig)) {
            return customConfig;
        }

        try {
            AssetManager assetManager = getAppContext().getResources().getAssets();
            InputStream inputStream = assetManager.open("dtf_code_config.json");
            String json = StreamUtil.readString(inputStream);
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey(key)) {
                String msg = jsonObject.getString(key);
                // The opening bracket is a full-width character but the closing one is ASCII, and
                // the two cases below build the same format.
                customConfig = msg + "（" + key + ")";
            } else if (jsonObject.containsKey(key + "-Android")) {
                String msg = jsonObject.getString(key + "-Android");
                customConfig = msg + "（" + key + ")";
            } else {
                RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", key + "'s reason is not exist.");
            }
        } catch (Throwable tr) {
            // A missing asset or JSON that cannot be parsed is logged, and the custom value is
            // returned unchanged.
            RecordService.getInstance().recordEvent(4, "errConfigParseError", "msg", RecordService.getStackTraceString(tr));
        }
        return customConfig;
    }

    public void setProtocol(Protocol protocol) {
        // Cleared so the next getOssExpireTime works from the new protocol's sysTime.
        ossExpireTime = -1;
        this.protocol = protocol;
        if (protocol != null && protocol.protocolContent != null) {
            AndroidClientConfig clientConfig = protocol.protocolContent.androidClientConfig;
            // A non-empty token in the client config takes priority over the token at content
            // level.
            if (clientConfig != null && !TextUtils.isEmpty(clientConfig.token)) {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.androidClientConfig.token;
            } else {
                FaceDataFrameInfo.info_cache = this.protocol.protocolContent.token;
            }
        }

        // Runs even when protocol is null, in which case simple-flags detection is switched on.
        applySimpleFlags();
    }

    public void setAutoNavigate(boolean autoNavigate) {
        this.autoNavigate = autoNavigate;
    }

    public FaceSdkConfig setRequestJson(String requestJson) {
        this.requestJson = requestJson;
        return this;
    }

    public FaceSdkConfig setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * Logs the custom-content use and then returns the error message of the store's config for
     * this id, with msg passed to the lookup.
     */
    public String getCustomUiErrMsg(int configId, String msg) {
        RecordService.getInstance().recordEvent(2, "customContent", "type", "ui", "paramType", String.valueOf(configId));
        CustomUIConfig uiConfig = CustomUiConfigStore.getConfig(configId, msg);
        uiConfig.isValid();
        return uiConfig.getErrMsg();
    }

    public Class getLivenessClass() {
        return livenessClass;
    }

    public FaceSdkConfig setFlowCheck(IFlowCheck flowCheck) {
        this.flowCheck = flowCheck;
        return this;
    }

    /**
     * An explicitly set ossConfig takes priority. Otherwise it falls back to the protocol's
     * dtOSSConfig, and bucketName is updated as a side effect.
     */
    public OSSConfig getBucketOssConfig() {

        if (ossConfig != null) {
            return ossConfig;
        }
        OSSConfig dtOssConfig = getDtOssConfig();
        if (dtOssConfig != null) {
            bucketName = dtOssConfig.BucketName;
        }
        return dtOssConfig;
    }

    public boolean isEkyc() {
        // Case-sensitive match, so a null bizType is not EKYC.
        return "EKYC".equals(bizType);
    }

    public String getBizCode() {
        return bizCode;
    }

    /**
     * Any missing link in the protocol, content, doc config or collection chain gives false. The
     * opType match is case-sensitive.
     */
    public boolean isNfcDoc() {
        if (protocol == null || protocol.protocolContent == null) {
            return false;
        }

        if (protocol.protocolContent.docConfig == null) {
            return false;
        }

        if (protocol.protocolContent.docConfig.getColl() == null) {
            return false;
        }

        return "NFC".equals(protocol.protocolContent.docConfig.getColl().opType);
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * Returns the string "0" when there is no client config or the suitable map has no
     * suitableType entry.
     */
    public String getSuitableType() {
        AndroidClientConfig config = getClientConfig();
        if (config != null) {
            if (config.suitable != null && config.suitable.containsKey("suitableType")) {
                return config.suitable.get("suitableType");
            }
        }

        return "0";
    }

    public IDTUIListener getUiListener() {
        return uiListener;
    }

    public boolean isLowPowerMode() {
        return lowPowerMode;
    }

    /**
     * Detection is switched off only when the server sends simple flags with "enable" set to
     * false. A missing config, a missing simple-flags object or a missing key all leave it on.
     */
    public void applySimpleFlags() {
        AndroidClientConfig clientConfig = getClientConfig();
        if (clientConfig == null) {
            SgomInfoManager.setSimpleFlagsDetect(true);
        } else {
            JSONObject sf = clientConfig.getSimpleFlags();
            if (sf != null && sf.containsKey("enable")) {
                if (!sf.getBooleanValue("enable")) {
                    SgomInfoManager.setSimpleFlagsDetect(false);
                } else {
                    SgomInfoManager.setSimpleFlagsDetect(true);
                }
            } else {
                SgomInfoManager.setSimpleFlagsDetect(true);
            }
        }
    }

    public Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }

        return null;
    }

    public Class<? extends IDTLoadingFragment> getLoadingFragment() {
        return loadingFragment;
    }

    public Class<? extends IDTFragment> getLivenessFragment() {
        return livenessFragment;
    }

    public Class<? extends IDTFragment> getResultFragment() {
        return resultFragment;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setLowPowerMode(boolean lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public FaceSdkConfig setLocalMode(boolean localMode) {
        this.localMode = localMode;
        return this;
    }

    /**
     * The solution config's navigate page takes priority; the client config's page is used only
     * when the first is absent.
     */
    public NavigatePage getNavigatePage() {
        NavigatePage navigatePage = null;

        if (protocol != null && protocol.protocolContent != null) {
            if (protocol.protocolContent.solutionConfig != null) {
                navigatePage = protocol.protocolContent.solutionConfig.navi;
            }

            if (navigatePage == null && protocol.protocolContent.androidClientConfig != null) {
                navigatePage = protocol.protocolContent.androidClientConfig.getNavi();
            }
        }

        return navigatePage;
    }

    public FaceSdkConfig setLoadingFragment(Class<? extends IDTLoadingFragment> clz) {
        this.loadingFragment = clz;
        // Logs the name of the custom loading fragment so custom UI use can be seen in records.
        if (loadingFragment != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "guide", "msg", loadingFragment.getName());
        }
        return this;
    }

    public String refreshGuardToken() {
        // Looks up the token for the current certifyId, and keeps the previous token when the
        // lookup gives nothing.
        String token = TokenProvider.getGuardToken(certifyId);
        if (token != null && !token.isEmpty()) {
            guardToken = token;
        }
        return guardToken;
    }

    public void setBizData(String bizData) {
        this.bizData = bizData;
    }

    public AndroidDocConfig getDocConfig() {
        if (protocol == null) {
            return null;
        }

        ProtocolContent protocolContent = protocol.protocolContent;
        if (protocolContent == null) {
            return null;
        }

        return protocolContent.docConfig;
    }

    public void setUiListener(IDTUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public boolean isLowPowerOrLocal() {
        // True if either the low-power flag or local mode is set.
        return lowPowerMode || isLocalMode();
    }

    public void setLivenessFlag(boolean livenessFlag) {
        this.livenessFlag = livenessFlag;
    }

    public AndroidDocConfig getDocConfigOrNull() {
        if (protocol == null) {
            return null;
        }

        ProtocolContent protocolContent = protocol.protocolContent;
        if (protocolContent == null) {
            return null;
        }

        return protocolContent.docConfig;
    }

    public FaceSdkConfig setResultCallback(IVerifyResultCallBack resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public void setSkipResult(boolean skipResult) {
        this.skipResult = skipResult;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Z1040 first runs the error-code handler with the application context. The code is then
     * logged, and the log is flushed when file logging is not needed. The result is delivered on
     * the main thread: straight away when already on it, otherwise posted.
     */
    public void sendErrorCode(final String errCode, final String errMsg) {
        if ("Z1040".equals(errCode)) {
            ErrorCodeHandler.handle(FaceSdkConfig.getInstance().getAppContext());
        }

        RecordService.getInstance().recordEvent(2, "sendErrorCode", "errCode", errCode);
        if (!RecordService.NEED_FILE_LOG) {
            RecordService.getInstance().flush(true);
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Reads resultCallback when the posted task runs, so a reset() between posting
                    // and running means nothing is delivered.
                    if (resultCallback != null) {
                        resultCallback.sendResAndExit(errCode, errMsg);
                    }
                }
            });
        } else {
            if (resultCallback != null) {
                resultCallback.sendResAndExit(errCode, errMsg);
            }
        }
    }

    public IOcrResultCallback getOcrCallback() {
        return ocrCallback;
    }

    public WishConfig getWishConfig() {
        return wishConfig;
    }

    /**
     * EKYC sessions write an apdid token under "apdidToken"; all other sessions write the guard
     * token under "guardToken". The request JSON is re-serialized with the new value. When the
     * JSON cannot be parsed, requestJson stays unchanged and the token is still returned.
     */
    public String updateRequestToken() {
        String token;
        if (!isEkyc()) {
            token = getGuardToken();
            if (!TextUtils.isEmpty(requestJson)) {
                try {
                    JSONObject request = JSON.parseObject(requestJson);
                    request.put("guardToken", token);
                    requestJson = request.toJSONString();
                } catch (Throwable tr) {

                }
            }
        } else {
            token = TokenProvider.getApdidToken(certifyId);
            if (!TextUtils.isEmpty(requestJson)) {
                try {
                    JSONObject request = JSON.parseObject(requestJson);
                    request.put("apdidToken", token);
                    requestJson = request.toJSONString();
                } catch (Throwable tr) {

                }
            }
        }

        return token;
    }

    public String getRequestJson() {
        // Every read first refreshes the token inside the stored request, so the JSON returned can
        // differ from what setRequestJson stored.
        updateRequestToken();
        return requestJson;
    }

    public void setSuitableType(String type) {
        AndroidClientConfig config = getClientConfig();
        // Precondition: the client config's suitable map must be non-null here, because unlike
        // getSuitableType this method does not check it.
        if (config != null) {
            config.suitable.put("suitableType", type);
        }
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public FaceSdkConfig initAppContext(Context appContext) {
        // The first non-null context wins and later calls change nothing. Only its application
        // context is kept, which avoids holding on to an Activity.
        if (this.appContext == null && appContext != null) {
            this.appContext = appContext.getApplicationContext();
        }

        return this;
    }

    public void setResultFragment(Class<? extends IDTFragment> clz) {
        this.resultFragment = clz;
    }

    public void setTransactionId(String tid) {
        this.transactionId = tid;
    }

    public void setLivenessFragment(Class<? extends IDTFragment> clz) {
        this.livenessFragment = clz;
        if (clz != null) {
            RecordService.getInstance().recordEvent(2, "customContent", "type", "liveness", "msg", clz.getName());
        }
    }

    public void setNetworkEnv(NetworkEnv env) {
        this.networkEnv = env;
    }

    public boolean isAutoNavigate() {
        return autoNavigate;
    }

    public void setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
    }

    public boolean isLivenessFlag() {
        return livenessFlag;
    }

    public void setLivenessClass(Class clz) {
        livenessClass = clz;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isSkipResult() {
        return skipResult;
    }

    public void applyUploadConfig() {

        AndroidClientConfig config = getClientConfig();
        // Leaves encryptEnabled unchanged when there is no upload section; otherwise encryption is
        // on unless encryptionDegrade is set.
        if (config != null && config.getUpload() != null) {
            encryptEnabled = !config.getUpload().encryptionDegrade;
        }
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public void setVerifyFragment(Class<? extends IDTFragment> clz) {
        this.verifyFragment = clz;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public boolean isOssPreferred() {
        // False when no OSS config has been set explicitly, even if the protocol supplies one.
        return ossConfig != null && ossConfig.useOSSAsPossible;
    }
}

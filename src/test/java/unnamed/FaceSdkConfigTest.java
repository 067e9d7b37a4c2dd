/*
 * Exercises FaceSdkConfig under Robolectric: reading a parsed Protocol, writing tokens into the
 * request JSON, certify id expiry, the application context fallback, error codes sent on the main
 * thread, error message lookup, and what reset clears. Each test starts from a fresh singleton
 * whose result callback records the codes sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.Protocol;
import com.dtf.face.log.RecordService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FaceSdkConfigTest {

    /**
     * Holds a token at both levels, OCR among the actions, a NearFarLiveness combination, disabled
     * simple flags, degraded upload encryption, an NFC doc type and an OSS bucket, so each getter
     * has something to read.
     */
    private static final String PROTOCOL = "{\"protocolContent\":{\"token\":\"outer\","
            + "\"androidClientConfig\":{\"token\":\"inner\",\"sceneEnv\":{\"sysTime\":\"120000\"},"
            + "\"sdkActionList\":[{\"actionName\":\"face\"},{\"actionName\":\"OCR\"}],\"coll\":{\"captureFrameLimit\":5},"
            + "\"algorithm\":{\"liveness_combination\":[\"NearFarLiveness\"]},\"simpleFlags\":{\"enable\":false},"
            + "\"navi\":{},\"upload\":{\"encryptionDegrade\":true},\"suitable\":{}},"
            + "\"docConfig\":{\"coll\":{\"opType\":\"NFC\"}},\"dtOSSConfig\":{\"BucketName\":\"dt-bucket\"},"
            + "\"solutionConfig\":{\"navi\":{}}}}";

    private FaceSdkConfig config;
    /**
     * Codes passed to the result callback, in the order they were sent.
     */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void newConfig() {
        // Clearing the static instance makes getInstance build a new config, so state from an
        // earlier test never leaks in.
        FaceSdkConfig.instance = null;
        config = FaceSdkConfig.getInstance();
        config.setResultCallback((code, msg) -> sent.add(code));
        // RecordService is shared as well; its pending entries are cleared so the expiry checks
        // see only their own.
        RecordService.getInstance().pending.clear();
    }

    private static Protocol protocol(String json) {
        return JSON.parseObject(json, Protocol.class);
    }

    @Test
    public void readsTheProtocolThatItTakesIn() {
        Protocol protocol = protocol(PROTOCOL);
        config.setProtocol(protocol);

        // The inner androidClientConfig token wins over the outer one.
        assertEquals("inner", FaceDataFrameInfo.info_cache);
        assertFalse(SgomInfoManager.simpleFlagsDetect);
        assertEquals(1020, config.getOssExpireTime());
        assertTrue(config.isOcrEnabled());
        assertEquals(10, config.getCaptureFrameCount());
        assertTrue(config.isNearFarLiveness());
        assertTrue(config.isNfcDoc());
        // The suitable type is "0" when the protocol's suitable block is empty, and a value that
        // is set replaces it.
        assertEquals("0", config.getSuitableType());
        config.setSuitableType("2");
        assertEquals("2", config.getSuitableType());
        // The navigate page is the solutionConfig navi object itself, not the one under
        // androidClientConfig.
        assertSame(protocol.protocolContent.solutionConfig.navi, config.getNavigatePage());
        // Encryption stays off because the upload block degrades it.
        config.applyUploadConfig();
        assertFalse(config.isEncryptEnabled());
        assertEquals("dt-bucket", config.getBucketOssConfig().BucketName);
        assertEquals("dt-bucket", config.getBucketName());
        assertFalse(config.isOssPreferred());

        OSSConfig own = new OSSConfig();
        own.BucketName = "own";
        own.useOSSAsPossible = true;
        // A caller's own OSS config replaces the protocol's bucket config, and its
        // useOSSAsPossible flag drives isOssPreferred.
        config.setOssConfig(own);
        assertSame(own, config.getBucketOssConfig());
        assertTrue(config.isOssPreferred());

        // With an empty androidClientConfig, the outer token is used, simple flags detection turns
        // on, the expire time is -1, OCR is off and the frame count is 30.
        config.setProtocol(protocol("{\"protocolContent\":{\"token\":\"outer\",\"androidClientConfig\":{}}}"));
        assertEquals("outer", FaceDataFrameInfo.info_cache);
        assertTrue(SgomInfoManager.simpleFlagsDetect);
        assertEquals(-1, config.getOssExpireTime());
        assertFalse(config.isOcrEnabled());
        assertEquals(30, config.getCaptureFrameCount());
        config.applyUploadConfig();
        assertFalse(config.isEncryptEnabled());
    }

    @Test
    public void writesTokensIntoTheRequestJson() {
        config.setCertifyId("cert-1");
        config.setRequestJson("{\"a\":1}");
        JSONObject request = JSON.parseObject(config.getRequestJson());
        // setRequestJson makes a guard token and adds it to the JSON while keeping the existing
        // keys.
        assertNotNull(config.getGuardToken());
        assertEquals(config.getGuardToken(), request.getString("guardToken"));
        assertEquals(1, request.getIntValue("a"));

        config.bizType = "EKYC";
        // With bizType set, updateRequestToken returns a separate token and writes it into
        // requestJson as apdidToken.
        String apdid = config.updateRequestToken();
        assertNotNull(apdid);
        assertNotEquals(config.getGuardToken(), apdid);
        assertEquals(apdid, JSON.parseObject(config.requestJson).getString("apdidToken"));
    }

    @Test
    public void reportsAnExpiredCertifyId() {
        config.setCertifyId("cert-1");
        // The id comparison ignores case, and an empty id is never expired; neither case records
        // anything.
        assertFalse(config.checkExpired("CERT-1", "face", 3));
        assertFalse(config.checkExpired("", "face", 3));
        assertTrue(RecordService.getInstance().pending.isEmpty());
        // A different id counts as expired and leaves one pending record naming it.
        assertTrue(config.checkExpired("cert-2", "face", 3));
        assertTrue(RecordService.getInstance().pending.get(0).contains("expiredCertification certifyId=cert-2"));
    }

    @Test
    public void fallsBackToTheApplicationContextAndSendsZ1045Once() {
        Application app = RuntimeEnvironment.getApplication();
        // Without initAppContext the Robolectric application comes back, and asking twice still
        // sends Z1045 only once.
        assertSame(app, config.getAppContext());
        assertSame(app, config.getAppContext());
        assertEquals(List.of("Z1045"), sent);
    }

    @Test
    public void sendsErrorCodesOnTheMainThreadAndHandlesZ1040() throws Exception {
        config.initAppContext(RuntimeEnvironment.getApplication());
        // Sent from a thread other than main, the code is posted and reaches the callback only
        // when the main looper runs.
        Thread other = new Thread(() -> config.sendErrorCode("Z1040", "boom"));
        other.start();
        other.join();
        assertTrue(sent.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Z1040"), sent);

        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Handling Z1040 logs the package name, and RecordService logs the code.
        assertTrue(ShadowLog.getLogsForTag(ErrorCodeHandler.TAG).get(0).msg.contains(packageName));
        assertTrue(ShadowLog.getLogsForTag(RecordService.TAG).get(0).msg.contains("errCode=Z1040"));
    }

    @Test
    public void findsErrorMessagesInTheAssetOrCustomConfig() {
        config.initAppContext(RuntimeEnvironment.getApplication());
        // A key with a prefix before the bar still finds the Z1040 message, and an unknown code
        // gives null.
        assertEquals("Verification could not continue（Z1040)", config.getErrorMessage("VerifyError|Z1040"));
        assertEquals("The app context was not set（Z1045)", config.getErrorMessage("Z1045"));
        assertNull(config.getErrorMessage("Z9999"));
        config.putCustomConfig("Z1040", "custom");
        // A custom entry takes precedence over the default message.
        assertEquals("custom", config.getErrorMessage("Z1040"));
    }

    @Test
    public void keepsCustomUiMessagesFlowChecksAndExtrasUntilReset() {
        assertEquals("first", config.getCustomUiErrMsg(1, "first"));
        // The first message given for an id sticks, and later messages are ignored.
        assertEquals("first", config.getCustomUiErrMsg(1, "second"));
        // With no flow check set, proceedToNextFlow returns false.
        assertFalse(config.proceedToNextFlow(null, "face", "next", null));
        config.setFlowCheck((context, action, event, data) -> "face".equals(action));
        assertTrue(config.proceedToNextFlow(null, "face", "next", null));
        config.addExtraParams(JSON.parseObject("{\"a\":1,\"b\":1}"));
        config.addExtraParams(JSON.parseObject("{\"b\":2}"));
        // Extras merge, with later values replacing earlier ones under the same key.
        assertEquals(JSON.parseObject("{\"a\":1,\"b\":2}"), config.getExtraParams());
        String session = config.getSessionId();

        // reset clears the custom UI messages, the flow check and the extras, makes a new session
        // id and empties the certify id.
        config.reset();
        assertEquals("second", config.getCustomUiErrMsg(1, "second"));
        assertFalse(config.proceedToNextFlow(null, "face", "next", null));
        assertNull(config.getExtraParams());
        assertNotEquals(session, config.getSessionId());
        assertEquals("", config.getCertifyId());
    }
}

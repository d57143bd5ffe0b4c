package androidx.camera.camera2.compat.quirk;

/** Image analysis streams come out abnormal when bound with a record template. */
public class AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk {
}

/*
 * Remote method name strings shared as interface constants, so each endpoint is spelled in one
 * place. They cover journey start and end, heartbeats, distraction windows, risk, collision and
 * bump reports, and rule and time lookups.
 */
package driver;

public interface ApiEndpoints {
    String reportRiskBehavior     = "pf.dss.reportRiskBehavior";
    String getDrivingWarnByLocation = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String distractionExempt      = "pf.dss.distractionExempt";
    String rideSafePoints         = "lj.dss.d.rideSafePoints";
    String startDistraction       = "pf.dss.startDistraction";
    String reportBumpAlert        = "dss.xuanwu.b.reportBumpAlert";
    String rideSafeCall           = "lj.dss.d.rideSafeCall";
    String reportSuddenInfo       = "pf.dss.reportSuddenInfo";
    String heartbeatWithImu       = "pf.dss.heartbeatWithIMU";
    String endDistraction         = "pf.dss.endDistraction";
    String endJourney             = "pf.dss.endJourney";
    String reportDriverInfo       = "pf.dss.reportDriverInfo";
    String heartbeat              = "pf.dss.heatbeat";
    String startJourney           = "pf.dss.startJourney";
    String time                   = "kop.time";
    String uploadRiskInfo         = "pf.dss.uploadRiskInfo";
    String reportDrivingRisk      = "pf.dss.reportDrivingRisk";
    String getRuleInfo            = "pf.dss.getRuleInfo";
    String reportCollision        = "pf.dss.reportCollision";
}

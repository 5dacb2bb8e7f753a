/*
 * Carries one row of performance figures for an executive: name, planned jobs, on-time and overdue
 * completions, and a row number. All are strings, filled through setters since only the default
 * constructor exists, so every field is null until set.
 */
package com.gartalor.tracker.dispatch.model;

public class TopPerformanceDetails {
    /**
     * Values are stored exactly as given and nothing here parses them, so comparing or summing
     * them as numbers needs a conversion first.
     */
    String ExecutiveName;
    String PlannedJobs;
    String CompletionOntime;
    String CompletionOverdue;
    String PlanCompletedOverDueRowno;

    public String getExecutiveName() {
        return ExecutiveName;
    }

    public void setExecutiveName(String executiveName) {
        ExecutiveName = executiveName;
    }

    public String getPlannedJobs() {
        return PlannedJobs;
    }

    public void setPlannedJobs(String plannedJobs) {
        PlannedJobs = plannedJobs;
    }

    public String getCompletionOntime() {
        return CompletionOntime;
    }

    public void setCompletionOntime(String completionOntime) {
        CompletionOntime = completionOntime;
    }

    public String getCompletionOverdue() {
        return CompletionOverdue;
    }

    public void setCompletionOverdue(String completionOverdue) {
        CompletionOverdue = completionOverdue;
    }

    public String getPlanCompletedOverDueRowno() {
        return PlanCompletedOverDueRowno;
    }

    public void setPlanCompletedOverDueRowno(String planCompletedOverDueRowno) {
        PlanCompletedOverDueRowno = planCompletedOverDueRowno;
    }
}

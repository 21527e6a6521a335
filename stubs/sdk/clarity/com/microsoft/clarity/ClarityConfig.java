// Plain stand-in for the Clarity session-recording SDK (com.microsoft.clarity), which no package registry
// here serves. It holds only the members the app calls and records nothing.
package com.microsoft.clarity;

public class ClarityConfig {
    private final String projectId;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }
}

// Plain stand-in for the Clarity session-recording SDK (com.microsoft.clarity), which no package registry
// here serves. It holds only the members the app calls and records nothing.
package com.microsoft.clarity;

public class ClarityConfig {
    /** The project id is not kept: the stand-in records nothing. */
    public ClarityConfig(String projectId) {
    }
}

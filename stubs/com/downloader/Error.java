// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which the registry does not serve.
package com.downloader;

/** Why a download failed: the connection (with its exception) or the server (with its message). */
public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private String serverErrorMessage;
    private Throwable connectionException;

    public boolean isServerError() { return isServerError; }
    public void setServerError(boolean serverError) { isServerError = serverError; }
    public boolean isConnectionError() { return isConnectionError; }
    public void setConnectionError(boolean connectionError) { isConnectionError = connectionError; }
    public String getServerErrorMessage() { return serverErrorMessage; }
    public void setServerErrorMessage(String serverErrorMessage) { this.serverErrorMessage = serverErrorMessage; }
    public Throwable getConnectionException() { return connectionException; }
    public void setConnectionException(Throwable connectionException) { this.connectionException = connectionException; }
}

/*
 * Declares storage for download task records keyed by an int download id. It keeps whole
 * FileDownloadModel rows and offers field-level updates for bytes, status, file name and etag. It
 * also keeps per-task ConnectionModel segments with their own progress, status and error updates.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.liulishuo.filedownloader.model.ConnectionModel;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadTaskStore {
    void clear();

    boolean remove(int downloadId);

    void insertModel(FileDownloadModel model);

    DownloadModelCollection getModels();

    FileDownloadModel findModel(int downloadId);

    void updateModel(FileDownloadModel model);

    void updateFileNameAndEtag(int downloadId, long sofarBytes,String fileName, String etag);

    void updateSoFarBytes(int downloadId, long sofarBytes);

    void updateTotalBytes(int downloadId, long totalBytes);

    void deleteModel(int downloadId);

    /**
     * Writes a task's etag, byte counts and status in one call, instead of separate updates.
     */
    void updateTaskInfo(int id, String etag, long sofarBytes, long totalBytes, int status);

    void markCompleted(int downloadId);

    void onTaskError(int id, Throwable throwable);

    List<ConnectionModel> getSegments(int downloadId);

    void deleteSegments(int downloadId);

    void insertSegment(ConnectionModel segment);

    void updateSegmentSoFar(int downloadId, long currentSoFarBytes);

    void updateSegmentStatus(int id, int status);

    void updateErrorSegment(int id, Throwable throwable, long currentSoFarBytes);

    void updateProgress(int model, int sofarBytes, long totalBytes);

    /**
     * A mutable iterable view of the stored models, with positional set, add, clear and remove.
     */
    interface DownloadModelCollection extends Iterable<FileDownloadModel> {

        void setModelAt(int location, FileDownloadModel model);

        void addModel(FileDownloadModel model);

        void clearModels();

        void removeModel(FileDownloadModel model);
    }
}

/*
 * Reports a photo upload: the resulting URL strings on success, nothing on failure.
 */
package net.norlador.air.view;

import java.util.List;

public interface IUploadPhotosView extends IView {

    void uploadPhotosSuccess(List<String> urlList);

    void uploadPhotosFailed();
}

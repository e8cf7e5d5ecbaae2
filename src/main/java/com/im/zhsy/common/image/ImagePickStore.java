package com.im.zhsy.common.image;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the open picker shared by its screens: the folders found and the chosen items. The
 * selected list is one live list; destroy() starts the next picker afresh.
 */
public class ImagePickStore {

    private static ImagePickStore instance;

    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private List<ImageFolder> imageFolders = new ArrayList<>();
    private int currentImageFolderPosition;

    public static synchronized ImagePickStore getInstance() {
        if (instance == null) {
            instance = new ImagePickStore();
        }
        return instance;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    public int getSelectImageCount() {
        return selectedImages.size();
    }

    public void clearSelectedImages() {
        selectedImages.clear();
    }

    public void addSelectedImageAll(List<ImageItem> items) {
        if (items != null) {
            selectedImages.addAll(items);
        }
    }

    /** Adds (isAdd) or removes item; an item already chosen is not added twice. */
    public void addSelectedImageItem(int position, ImageItem item, boolean isAdd) {
        if (isAdd) {
            if (!selectedImages.contains(item)) {
                selectedImages.add(item);
            }
        } else {
            selectedImages.remove(item);
        }
    }

    public void setImageFolders(List<ImageFolder> folders) {
        imageFolders = folders == null ? new ArrayList<ImageFolder>() : folders;
    }

    public void setCurrentImageFolderPosition(int position) {
        currentImageFolderPosition = position;
    }

    public ArrayList<ImageItem> getCurrentImageFolderItems() {
        if (currentImageFolderPosition < imageFolders.size()) {
            return imageFolders.get(currentImageFolderPosition).images;
        }
        return new ArrayList<>();
    }

    public void destroy() {
        synchronized (ImagePickStore.class) {
            instance = null;
        }
    }
}

/*
 * Serializable value object that describes a PDF to open: its toolbar title and subtitle, the
 * folder and file name of the PDF, a book key and a thumbnail. It has getters only, so its values
 * are fixed once it is constructed.
 */
package com.dorrovia.utils.pdf;

import java.io.Serializable;

public class PdfModel  implements Serializable{
    /**
     * Every field defaults to "", so an instance made with the no-argument constructor returns
     * empty strings, not null.
     */
    private String toolbarTitle="",toolbarSubTitle="", pdfFolder="",pdfName="",bookKey="",thumbnail="";
    public PdfModel() {
    }

    public PdfModel(String toolbarTitle, String toolbarSubTitle,
                    String pdfFolder, String pdfName, String bookKey,String thumbnail) {
        this.toolbarTitle = toolbarTitle;
        this.toolbarSubTitle = toolbarSubTitle;
        this.pdfFolder = pdfFolder;
        this.pdfName = pdfName;
        this.bookKey = bookKey;
        this.thumbnail = thumbnail;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public String getToolbarSubTitle() {
        return toolbarSubTitle;
    }

    public String getPdfFolder() {
        return pdfFolder;
    }

    public String getPdfName() {
        return pdfName;
    }

    public String getBookKey() {
        return bookKey;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}

/*
 * A named list of VoiceLangModel items, adding nothing to ArrayList.
 */
package com.ellerix.main.bean;

import java.util.ArrayList;

public class VoiceLangModelList extends ArrayList<VoiceLangModel> {
}

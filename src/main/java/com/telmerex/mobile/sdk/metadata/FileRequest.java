/*
 * Parses a file request from JSON into file information, a target plugin and a list of metadata
 * entries. fromJson reads the fileInfo object first, then the target plugin, then walks the
 * optional metadata.meta array, building one MetadataEntry per element in array order. Each
 * entry's value may set at most one of a string, a long or a base64 binary string. An entry naming
 * a recognised system parameter must carry a value of the kind that parameter expects. Breaking
 * either rule aborts parsing with a JSONException, as do missing required keys, so no partly
 * filled request is returned.
 */
package com.telmerex.mobile.sdk.metadata;

import com.telmerex.mobile.sdk.model2.ChannelId;
import com.telmerex.mobile.sdk.model2.ModelException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileRequest {
    public FileInfo fileInfo = new FileInfo();
    public TargetPlugin targetPlugin = TargetPlugin.PL1;
    public ArrayList metadata = new ArrayList();
    public boolean hasMetadata = false;

    /**
     * fileInfo, its fileStateSdk and metadataVersion, and targetPlugin are required. Absent keys
     * make the getters throw JSONException, and a name that matches no enum constant makes valueOf
     * throw IllegalArgumentException, which is not caught here.
     */
    public static FileRequest fromJson(JSONObject fileRequest) throws ModelException, JSONException {
        FileRequest fileMetadata = new FileRequest();
        JSONObject fileInformation = fileRequest.getJSONObject("fileInfo");
        FileInfo parsedFileInfo = new FileInfo();
        // fileName, fileDefinitionIdentifier and missingSeData are optional; when absent, the
        // FileInfo defaults stay in place.
        if (fileInformation.has("fileName")) {
            parsedFileInfo.fileName = ChannelId.fromJson(fileInformation.getJSONObject("fileName"));
        }
        if (fileInformation.has("fileDefinitionIdentifier")) {
            JSONObject fileDefinitionIdentifier = fileInformation.getJSONObject("fileDefinitionIdentifier");
            parsedFileInfo.fileDefinitionIdentifier = new FileDefinitionIdentifier(fileDefinitionIdentifier.getLong("projectId"), fileDefinitionIdentifier.getString("fileDefinitionName"));
        }
        parsedFileInfo.fileState = FileStateSdk.valueOf(fileInformation.getString("fileStateSdk"));
        parsedFileInfo.metadataVersion = fileInformation.getInt("metadataVersion");
        if (fileInformation.has("missingSeData")) {
            parsedFileInfo.missingSeData = fileInformation.getBoolean("missingSeData");
        }
        fileMetadata.fileInfo = parsedFileInfo;
        fileMetadata.targetPlugin = TargetPlugin.valueOf(fileRequest.getString("targetPlugin"));
        fileMetadata.hasMetadata = false;
        // hasMetadata becomes true only once an element is read, so a meta array that is present
        // but empty leaves it false.
        if (fileRequest.has("metadata")) {
            // Once metadata is present, both it and its meta array must exist, or the getters
            // throw.
            JSONArray fileMetaParsed = fileRequest.getJSONObject("metadata").getJSONArray("meta");
            for (int i = 0; i < fileMetaParsed.length(); i++) {
                boolean valid = true;
                fileMetadata.hasMetadata = true;
                ArrayList entries = fileMetadata.metadata;
                JSONObject entryJson = fileMetaParsed.getJSONObject(i);
                MetadataEntry entry = new MetadataEntry();
                if (entryJson.has("value")) {
                    JSONObject valueJson = entryJson.getJSONObject("value");
                    MetadataValue value = new MetadataValue();
                    if (valueJson.has("stringValue")) {
                        value.stringValue = valueJson.getString("stringValue");
                    }
                    if (valueJson.has("longValue")) {
                        value.longValue = valueJson.getLong("longValue");
                    }
                    if (valueJson.has("base64BinaryValue")) {
                        value.base64BinaryValue = valueJson.getString("base64BinaryValue");
                    }
                    // Counts how many of the three value kinds are set; a value with both
                    // stringValue and longValue counts 2 and is rejected.
                    int valueCount = value.longValue != null ? 1 : 0;
                    if (value.stringValue != null) {
                        valueCount++;
                    }
                    if (value.base64BinaryValue != null) {
                        valueCount++;
                    }
                    if (valueCount > 1) {
                        throw new JSONException("Multiple values set!");
                    }
                    entry.value = value;
                } else {
                    // An entry without a value still gets an empty MetadataValue, so entry.value
                    // is never null in the checks below.
                    entry.value = new MetadataValue();
                }
                if (entryJson.has("systemParamName")) {
                    String systemParamName = entryJson.getString("systemParamName");
                    boolean known = false;
                    // valueOf throws for a name with no matching constant; such an entry gets no
                    // system parameter but is still parsed and kept.
                    try {
                        SystemParam.valueOf(systemParamName);
                        known = true;
                    } catch (Exception e) {
                        // Unknown system parameter names are skipped
                    }
                    if (known) {
                        SystemParam param = SystemParam.valueOf(entryJson.getString("systemParamName"));
                        entry.systemParam = param;
                        if (param != null) {
                            MetadataValue paramValue = entry.value;
                            if (paramValue != null) {
                                int paramValueCount = paramValue.longValue != null ? 1 : 0;
                                if (paramValue.stringValue != null) {
                                    paramValueCount++;
                                }
                                if (paramValue.base64BinaryValue != null) {
                                    paramValueCount++;
                                }
                                // Only a single set value is checked against the type the parameter expects
                                if (paramValueCount == 1) {
                                    // A value with no kind set is not checked. DISPLAY_NAME and
                                    // DESCRIPTION need a string, LOGO a base64 binary string, and
                                    // VALID_FROM, VALID_TO and SORT_ORDER a long; any other
                                    // constant is rejected. For example, LOGO with only
                                    // stringValue set fails.
                                    switch (param) {
                                        case DISPLAY_NAME:
                                            if (entry.value.stringValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        case LOGO:
                                            if (entry.value.base64BinaryValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        case DESCRIPTION:
                                            if (entry.value.stringValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        case VALID_FROM:
                                            if (entry.value.longValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        case VALID_TO:
                                            if (entry.value.longValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        case SORT_ORDER:
                                            if (entry.value.longValue == null) {
                                                valid = false;
                                            }
                                            break;
                                        default:
                                            valid = false;
                                            break;
                                    }
                                }
                            }
                        } else {
                            valid = false;
                        }
                        if (!valid) {
                            // The message names the offending parameter, for example Invalid value
                            // type for system param LOGO.
                            throw new JSONException(new StringBuilder("Invalid value type for system param ").append(entry.systemParam.name()).toString());
                        }
                    }
                }
                // The custom name is read independently, so one entry may carry both a system and
                // a custom parameter name.
                if (entryJson.has("customParamName")) {
                    entry.customParamName = entryJson.getString("customParamName");
                }
                // Entries are appended even when their system parameter name was unknown.
                entries.add(entry);
            }
        }
        return fileMetadata;
    }
}

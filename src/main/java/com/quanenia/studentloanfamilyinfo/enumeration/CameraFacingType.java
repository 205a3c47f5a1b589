package com.quanenia.studentloanfamilyinfo.enumeration;

/**
 * Pairs the back and front camera with the integer codes 0 and 1, and turns a code back into a
 * facing.
 */
public enum CameraFacingType {
    CAMERA_FACING_BACK(0),
    CAMERA_FACING_FRONT(1);

    private int value ;

    private CameraFacingType(int value){
        this.value = value;
    }

    public int getValue(){
        return value ;
    }

    /**
     * Maps 0 to back and 1 to front; any other code, such as -1 or 2, also yields back rather than
     * null.
     */
    public static CameraFacingType getType(int value){
        CameraFacingType type = null ;
        switch (value){
            case 0:
                type = CAMERA_FACING_BACK;
                break;
            case 1:
                type = CAMERA_FACING_FRONT;
                break;
            default:
                type = CAMERA_FACING_BACK;
                break;
        }
        return type;
    }
}

/*
 * Groups twenty-one named body points, left and right pairs plus neck, nose and top of head, into
 * one immutable value, each held in its own type.
 */
package com.elvivan.implement_module_identification.bean

/**
 * No property is nullable or has a default, so all twenty-one must be supplied at construction.
 */
data class BodyParts(
    val left_ankle: LeftAnkle,
    val left_ear: LeftEar,
    val left_elbow: LeftElbow,
    val left_eye: LeftEye,
    val left_hip: LeftHip,
    val left_knee: LeftKnee,
    val left_mouth_corner: LeftMouthCorner,
    val left_shoulder: LeftShoulder,
    val left_wrist: LeftWrist,
    val neck: Neck,
    val nose: Nose,
    val right_ankle: RightAnkle,
    val right_ear: RightEar,
    val right_elbow: RightElbow,
    val right_eye: RightEye,
    val right_hip: RightHip,
    val right_knee: RightKnee,
    val right_mouth_corner: RightMouthCorner,
    val right_shoulder: RightShoulder,
    val right_wrist: RightWrist,
    val top_head: TopHead
)

/*
 * A Sceneform node that, on each frame update, turns itself to face the scene camera, with world
 * up as its up axis; it does nothing until it is attached to a scene.
 */
package app.ar

import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

class FaceCameraNode : Node() {
    override fun onUpdate(frameTime: FrameTime?) {
        val scene = this.scene ?: return
        //获取场景到相机的方向
        val cameraPosition = scene.camera.worldPosition
        val cardPosition = this.worldPosition
        val direction = Vector3.subtract(cameraPosition, cardPosition)
        //该方向与点的上向量
        val lookRotation = Quaternion.lookRotation(direction, Vector3.up())
        //更新节点的方向
        this.worldRotation = lookRotation
    }

}

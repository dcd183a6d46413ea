/*
 * Holds a tree of nodes keyed by integer id, seeded from a proto node that names up to three
 * children. update and the remove overloads act on the current node's direct children and, when
 * none matches, recurse only into the first child. Each returns the node whose child list changed,
 * or null when nothing matched. Equality and hashing use only nodeId, so name, address and
 * children never affect comparisons.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.location.Location
import android.net.MacAddress

import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid

import timber.log.Timber

data class RideGridNode(
    val nodeId: Int,
    val isRootNode : Boolean = false,
    val master : Boolean = false
) {
    var name :String? = null
    var macAddress : MacAddress? = null
    private val locationData = ArrayList<Location>()
    var mutableChild = ArrayList<RideGridNode>()

    fun getChild() : Array<RideGridNode> {
        // Returns a new array, so later changes to mutableChild don't show in it.
        return mutableChild.toTypedArray()
    }


    companion object {
        fun build(
            node: Ridegrid.Node,
            self : Boolean
        ) : RideGridNode {
            // The self flag fills isRootNode; master stays false.
            val newNode = RideGridNode(node.nodeId, self)
            repeat(node.childCount) {
                // childCount picks how many child id fields are read, e.g. 2 adds childNodeId1 and
                // childNodeId2; counts above 3 add nothing more. Children carry no children of
                // their own.
                when(it + 1) {
                    1 -> newNode.mutableChild.add(RideGridNode(node.childNodeId1))
                    2 -> newNode.mutableChild.add(RideGridNode(node.childNodeId2))
                    3 -> newNode.mutableChild.add(RideGridNode(node.childNodeId3))
                }
            }
            return newNode
        }
    }

    fun update(node: RideGridNode) : RideGridNode? {
        val index = mutableChild.indexOfFirst { it.nodeId ==
                node.nodeId }
        // index1 checks whether the incoming node lists this node among its own children.
        val index1 = node.mutableChild.indexOfFirst { it.nodeId == nodeId }
        Timber.e("update, $node, $index $index1")
        return when {
            index >= 0 -> {
                mutableChild.add(node)
                this
            }
            index1 >=0 -> {
                mutableChild.add(node)
                this
            }
            else -> {
                // Only the first child is searched further
                mutableChild.firstOrNull()?.update(node)
            }
        }
    }

    fun remove(node: RideGridNode) : RideGridNode? {
        val index = mutableChild
            .indexOfFirst { it.nodeId == node.nodeId }
        return when {
            index >= 0 -> {
                // Only the first child with that id is removed.
                mutableChild.removeAt(index)
                this
            }
            else -> {
                // Only the first child is searched further
                mutableChild.firstOrNull()?.remove(
                            node
                        )
            }
        }
    }

    fun remove(nodeId: Int) : RideGridNode? {
        val index = mutableChild
            .indexOfFirst { it.nodeId == nodeId }
        return when {
            index >= 0 -> {
                mutableChild.removeAt(index)
                this
            }
            else -> {
                // Only the first child is searched further
                mutableChild.firstOrNull()?.remove(
                            nodeId
                        )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RideGridNode

        // Two nodes with the same id but different names or children are equal.
        if (nodeId != other.nodeId) return false

        return true
    }

    override fun hashCode(): Int {
        return nodeId
    }

    override fun toString(): String {
        // A leaf 5 with no name prints 5(null); with child 7 it prints 5(null):[7(null)].
        return if(mutableChild.isEmpty())
            "$nodeId($name)"
        else
            "$nodeId($name):[${mutableChild.joinToString(separator = ", "){it.toString()}}]"
    }

}

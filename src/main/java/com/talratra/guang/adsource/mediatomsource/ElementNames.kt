package com.talratra.guang.adsource.mediatomsource

import kotlinx.serialization.descriptors.SerialDescriptor

/** Element names of a descriptor, reused when the descriptor already keeps them. */
object ElementNames {
    fun namesOf(descriptor: SerialDescriptor): Set<String> {
        if (descriptor is ElementNamesHolder) return descriptor.elementNames
        val names = HashSet<String>(descriptor.elementsCount)
        for (i in 0 until descriptor.elementsCount) {
            names += descriptor.getElementName(i)
        }
        return names
    }
}

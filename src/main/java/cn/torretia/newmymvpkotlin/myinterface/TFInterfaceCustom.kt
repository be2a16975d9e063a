package cn.torretia.newmymvpkotlin.myinterface

/**
 * Adapts a lambda to TFInterface.
 */
class TFInterfaceCustom(private val tfChoose: (isTrue: Boolean) -> Unit) : TFInterface {
    override fun tfChoose(isTrue: Boolean) {
        // Forwards the choice unchanged to the lambda.
        tfChoose.invoke(isTrue)
    }
}

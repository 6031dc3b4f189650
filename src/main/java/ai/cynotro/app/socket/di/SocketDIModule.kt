/*
 * Binds the send and receive repository interfaces to their implementations, so Dagger supplies
 * those classes wherever an interface is injected. Because the module is abstract and uses only
 * @Binds, it adds no factory code of its own.
 */
package ai.cynotro.app.socket.di

import ai.cynotro.app.socket.repository.SendMessagesRepository
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp
import ai.cynotro.app.socket.repository.SocketMessagesRepository
import ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class SocketDIModule {

    @Binds
    internal abstract fun bindSendMessagesRepository(repository: SendMessagesRepositoryImp): SendMessagesRepository

    @Binds
    internal abstract fun bindSocketMessagesRepository(repository: SocketMessagesRepositoryImpl): SocketMessagesRepository
}

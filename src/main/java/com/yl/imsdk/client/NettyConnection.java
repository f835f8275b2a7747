/*
 * Manages one TCP connection to the IM server built on Netty. start creates the bootstrap, event
 * loop group and pipeline and then connects; doConnect reuses an active channel or reconnects
 * through that bootstrap; sendRequest wraps a command in a protobuf request packet; finallyClose
 * tears everything down. The channel, bootstrap and group are mutable state shared through the
 * instance that getInstance hands out.
 */
package com.yl.imsdk.client;

import android.util.Log;

import com.google.protobuf.MessageLite;
import com.yl.imsdk.net.HeartCheckHandler;
import com.yl.imsdk.net.PacketBodyDecrypter;
import com.yl.imsdk.net.PacketBodyEncrypter;
import com.yl.imsdk.net.PacketHeaderDecoder;
import com.yl.imsdk.net.PacketHeaderPrepender;
import com.yl.imsdk.net.TcpClientHandler;
import com.yl.imsdk.net.proto.PacketProto;
import com.yl.lib.tools.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.timeout.IdleStateHandler;

public class NettyConnection {	
	
	private static NettyConnection nenty = null;
	private String TAG = NettyConnection.class.getName();	
	private Logger logger = Logger.getLogger(NettyConnection.class);
	
	private Bootstrap clientBootstrap = null;//连接启动对象
	private EventLoopGroup channelFactory = null;
	private Channel channel = null;//连接通道
	/**
	 * After 30 seconds with no inbound data, IdleStateHandler fires a reader-idle event down the
	 * pipeline to HeartCheckHandler. The zero values disable the writer and all-idle checks.
	 */
	private static final int readerIdleTimeSeconds = 30;//读超时间隔
	private static final int writerIdleTimeSeconds = 0;
	private static final int allIdleTimeSeconds = 0;

	public Channel getChannel() {
		return channel;
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public static synchronized NettyConnection getInstance() {
		if(nenty == null){
			nenty = new NettyConnection();
		}
		return nenty;
	}
	/**
	 * Replaces the shared instance. finallyClose sets it to null, so the next getInstance builds a
	 * fresh one.
	 */
	public static void setInstance(NettyConnection nenty) {
		NettyConnection.nenty = nenty;
	}
	private NettyConnection(){
		
	}
	
	/**
	 * 客户端启动
	 */
	public  void start(String host, int port){		
		try{
			// A group left from an earlier start is shut down first, so each call leaves one live
			// event loop group.
			if(this.channelFactory!=null){
				this.channelFactory.shutdownGracefully();
			}
			this.clientBootstrap = new Bootstrap();
			this.channelFactory = new NioEventLoopGroup();
			clientBootstrap.group(channelFactory).channel(NioSocketChannel.class);
			clientBootstrap.option(ChannelOption.TCP_NODELAY,true)
			.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
			
			//设置一个处理客户端消息和各种消息事件的类(Handler)
			clientBootstrap.handler(new ChannelInitializer<Channel>(){
				// Runs for each new channel. Inbound bytes pass header decode, decrypt and
				// protobuf parse, then reach TcpClientHandler. Outbound writes travel from the
				// tail, so a Body is protobuf-encoded, then encrypted, then given its header.
				@Override
				protected void initChannel(Channel ch) throws Exception {
					//客户端设置包头解码器版本
					ch.pipeline().addLast(new PacketHeaderDecoder(),//对IM 协议包头
							new PacketBodyDecrypter(),//AES解密
							new ProtobufDecoder(PacketProto.Body.getDefaultInstance()),//转换二进流成Protobuf数据
							new TcpClientHandler(),//客户端收消息处理类
							new PacketHeaderPrepender(),//对IM 协议包头
							new PacketBodyEncrypter(),//AES加密
							new ProtobufEncoder(),				/// 把Protobuf数据转成字节码
							new IdleStateHandler(readerIdleTimeSeconds, writerIdleTimeSeconds, allIdleTimeSeconds),//心跳
							new HeartCheckHandler()//心跳
							);	
				}
			});
			//保持长连接
			clientBootstrap.option(ChannelOption.SO_KEEPALIVE, true);
			//发起异步连接请求，绑定服务器地址和端口，sync()同步阻塞直到请求成功？
			ChannelFuture channelFuture = clientBootstrap.connect(host, port).sync(); 
			 /*等待，直到异步操作完成。 与 sync() （如果异步操作失败则抛出异常）不同，此方法将调用线程置于中断状态时不抛出异常。
			* 要获得更全面的、可处理任何异常的异步操作失败的控制权，请使用 addListener(io.netty.util.concurrent.GenericFutureListener)。
			*/
			channelFuture.awaitUninterruptibly();
			//连接成功返回通道
			this.channel = channelFuture.channel();
			// sync() rethrows the cause of a failed connect, which sends it to the catch before
			// channel is assigned.
			if (channelFuture.isSuccess()) {
				logger.i("start－IM服务器连接成功"+host+":"+port);
			}else{
				channelFuture.cause().printStackTrace(); 
				logger.i("start－IM服务器连接失败"+host+":"+port);
			}
		}catch(Exception e){
			logger.i("start－初始化IM出现异常"+ e.getMessage()+"==>"+host+":"+port);
		}
	}
	
	/**
	 * 连接一个通道
	 * @param addr   IP:port
	 * @return
	 */
	public boolean doConnect(String addr){
		boolean bDoConn = true;
		// Text containing "http" is read as scheme, "://", host, ':' and port: the host is the
		// text between "://" and the last colon, and the port is the digits after it. Other text
		// is split on ':' into host and port. A value with no port makes substring or parseInt
		// throw, and nothing here catches that.
		if(addr.contains("http")){
			String serverHost = addr;
			int  lastDoc = serverHost.lastIndexOf(":");
			int schemeEnd = serverHost.indexOf("://");
			String ip = serverHost.substring(schemeEnd<0?0:schemeEnd+3,lastDoc);
			int port = Integer.parseInt(serverHost.substring(lastDoc+1));
			bDoConn = this.doConnect(ip,port);
		}else{
			String [] serverhosts = addr.split(":");
			String serverHost =serverhosts[0];
			int port = Integer.parseInt(serverhosts[1]);
			bDoConn = this.doConnect(serverHost,port);
		}
		return bDoConn;
	}
	
	/**
	 * 通道连接成功
	 * @param host
	 * @param port
	 * @return
	 */
	public boolean doConnect(String host,int port){
		// A first call runs start, which also creates the bootstrap that the reconnect below
		// reuses.
		if(this.channel==null){
			this.start(host,port);
		}
		if(this.channel==null || !this.channel.isOpen() || !this.channel.isActive()){
			// A null host or a port below 1 returns false without any connect attempt.
			if(host!=null && port>=1){
				try{
					ChannelFuture channelFuture = this.clientBootstrap.connect(host,port).sync();
					if (!channelFuture.isSuccess()){
						channelFuture.cause().printStackTrace();
						return false;
					}else{
						this.channel = channelFuture.channel();
						logger.i("doConnect-通道连接成功");
					}
				}catch(Exception e){
					logger.error(e);
					return false;
				}
			}else{
				logger.i("doConnect-端口或者IP地址没有配置");
				return false;
			}
		}else{
			logger.i("doConnect-通道打开正常");
		}
		return true;
	}
	
	/**
	 * 服务端判断在线
	 * @return
	 */
	public boolean isConnection(){
		// Active means the channel is open and connected.
		return (this.channel==null) ?false:this.channel.isActive();
	}
	
	/**
	 * 最终关闭连接，清除资源
	 */	
	public void finallyClose(){
		// After closing, the singleton reference is cleared and the group is shut down. If channel
		// is already null, only the group is shut down and the instance cleared.
		if(this.channel!=null){
			try{
				this.channel.closeFuture();
				this.channel.disconnect();
				this.channel.close();
				this.channel = null;
				// Clearing the shared reference makes the next getInstance return a new object,
				// and this one ends up holding no channel, bootstrap or group.
				nenty = null;
				if(this.channelFactory!=null){
					channelFactory.shutdownGracefully();//关闭 
				}
				this.clientBootstrap = null;
				this.channelFactory = null;	
			}catch(Exception e){
				logger.error(e);
			}			
			logger.i("释放IM所有资源");			
		}else if(this.channelFactory!=null){
			nenty = null;
			channelFactory.shutdownGracefully();
			this.clientBootstrap = null;
			this.channelFactory = null;
		}
	}
	
	/**
	 * 发送请求
	 * @param cmdId
	 * @param seq
	 * @param rsp
	 * @return
	 */
	public boolean sendRequest(int cmdId, int seq, MessageLite rsp) {
		// Every packet sent here is marked OP_REQUEST and carries cmdId and seq; a null rsp sends
		// no data field.
		PacketProto.Body.Builder bodyBuilder = PacketProto.Body.newBuilder().setOperator(PacketProto.OP.OP_REQUEST)
				.setCmdId(cmdId).setSeq(seq);
		if (rsp != null) {
			bodyBuilder.setData(rsp.toByteString());
		}

		PacketProto.Body respBody = bodyBuilder.build();
		boolean suc = false;

		if (respBody != null && this.channel != null) {
			// writeAndFlush is asynchronous, so true means the packet was handed to the channel,
			// not that it reached the server.
			this.channel.writeAndFlush(respBody);
			suc = true;
			Log.d(TAG, "packet#send ok");
		} else {
			Log.e(TAG, "packet#send failed");
		}

		return suc;
	}
	
}

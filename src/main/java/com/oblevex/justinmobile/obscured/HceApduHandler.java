/*
 * Acts as the card side of an APDU exchange. Each incoming command is classified by its header
 * bytes and reassembled if it comes in several chunks. The whole command is then passed to the
 * stack's packet processor, and the reply is cut into pieces no longer than the terminal's Le,
 * capped at 196, which the terminal fetches with further commands. onApdu reads the current
 * ProcessorState from stateMachine, updates the shared fields pendingData, commandData,
 * pendingResponse and maxResponseLength, and fires events to move between SELECTED, MULTI_RECV,
 * PROCESS and MULTI_SEND. Any caught parse or card error drops the stack, resets to SELECTED and
 * answers 6F 00.
 */
package com.oblevex.justinmobile.obscured;

public class HceApduHandler implements ApduHandler {
    public final BleLogger logger = LoggerFactory.create(HceApduHandler.class);

    /**
     * Built from the config in the constructor; its stack field is the processor used in PROCESS,
     * and onDeselect and both exception handlers in onApdu set it to null.
     */
    public StackCoordinator stackCoordinator;

    /**
     * State machine driving SELECTED -> MULTI_RECV -> PROCESS -> MULTI_SEND -> SELECTED.
     */
    public ApduStateMachine stateMachine;

    /**
     * If the command got received in several MULTI_REQ parts then it's stored here until all the parts of the command has been received.
     */
    public byte[] pendingData;

    /**
     * The rest of a response that didn't fit, announced to the terminal with a 0x61 status word.
     */
    public byte[] pendingResponse;

    /**
     * Command data to be sent to the wrapped APDU stack.
     */
    public byte[] commandData;

    /**
     * The length of the response that the terminal supports.
     */
    public int maxResponseLength = -1;

    /**
     * Within this class, onDisconnected is only wired into transitions; reset and onDeselect jump
     * to SELECTED with setState instead of firing it.
     */
    public enum StateEvent implements StateMachineEvent {
        onDisconnected, onSelect, onMultiReq, onSimpleReq, onMultiRsp, onSimpleRsp
    }

    public enum ProcessorState implements StateMachineState {
        SELECTED, MULTI_RECV , PROCESS , MULTI_SEND
    }

    /**
     * Result of classifyPacket: MULTI_REQ is CLA 0x10 INS 0xC2 without Le, GET_RESP is CLA 0x00
     * INS 0xC0, and SIMPLE_REQ is any other CLA 0x00 command with Lc data and a trailing Le.
     */
    public enum PacketType {
        GET_RESP, SIMPLE_REQ, MULTI_REQ
    }

    public HceApduHandler(HostCardEmulation.HostCardConfig config) {
        StateMachineBuilder builder = new StateMachineBuilder<>(ProcessorState.SELECTED);

        // A MULTI_REQ leads to MULTI_RECV; from there the closing chunk (onSimpleReq) reaches
        // PROCESS, or a disconnect ends the exchange.
        StateTransition multiReq = new StateMachineBuilder.TransitionBuilder(StateEvent.onMultiReq).to(ProcessorState.MULTI_RECV);
        StateTransition lastReq = new StateMachineBuilder.TransitionBuilder(StateEvent.onSimpleReq).to(ProcessorState.PROCESS);
        StateTransition multiReqDisconnected = new StateMachineBuilder.TransitionBuilder(StateEvent.onDisconnected).to(ProcessorState.SELECTED);
        multiReqDisconnected.end();
        multiReq.chainStates(new StateTransition[] { lastReq, multiReqDisconnected });

        // Exits from PROCESS: a reply that fits ends in SELECTED, and an oversized one goes to
        // MULTI_SEND, which ends when its last piece is sent.
        StateTransition simpleReq = new StateMachineBuilder.TransitionBuilder(StateEvent.onSimpleReq).to(ProcessorState.PROCESS);
        StateTransition simpleRsp = new StateMachineBuilder.TransitionBuilder(StateEvent.onSimpleRsp).to(ProcessorState.SELECTED);
        simpleRsp.end();
        StateTransition multiRsp = new StateMachineBuilder.TransitionBuilder(StateEvent.onMultiRsp).to(ProcessorState.MULTI_SEND);
        StateTransition lastRsp = new StateMachineBuilder.TransitionBuilder(StateEvent.onSimpleRsp).to(ProcessorState.SELECTED);
        lastRsp.end();
        StateTransition multiRspDisconnected = new StateMachineBuilder.TransitionBuilder(StateEvent.onDisconnected).to(ProcessorState.SELECTED);
        multiRspDisconnected.end();
        multiRsp.chainStates(new StateTransition[] { lastRsp, multiRspDisconnected });
        StateTransition processDisconnected = new StateMachineBuilder.TransitionBuilder(StateEvent.onDisconnected).to(ProcessorState.SELECTED);
        processDisconnected.end();
        // Both routes into PROCESS chain the same three exits, so a reassembled request is
        // answered like a single-packet one.
        simpleReq.chainStates(new StateTransition[] { simpleRsp, multiRsp, processDisconnected });
        lastReq.chainStates(new StateTransition[] { simpleRsp, multiRsp, processDisconnected });

        // Only multiReq and simpleReq are root transitions, matching the two request types that
        // onApdu accepts in SELECTED.
        StateMachine machine = builder.build(new StateTransition[] { multiReq, simpleReq });
        machine.settings = new StateMachineSettings();
        stateMachine = new ApduStateMachine();
        // The machine is started with the ApduStateMachine instance, which is the object onApdu
        // queries with getState and advances with processEvent.
        machine.start(false, stateMachine);
        stackCoordinator = new StackCoordinator(config);
        reset();
    }

    @Override
    public final byte[] onApdu(byte[] apduMsg) {
        // The error status is the default; the default branch and every caught exception return
        // it.
        byte[] answer = getErrorStatus();
        boolean handled = false;
        // A second pass happens only when a complete request moves the machine to PROCESS and
        // continue skips handled = true; the same apduMsg is classified again and the processed
        // reply goes back in this same call instead of a bare 90 00.
        while (!handled) {
            ProcessorState currentState = (ProcessorState) stateMachine.getState();
            try {
                // Classification runs in every state and throws on a malformed header, which lands
                // in the ApduException handler.
                PacketType packetType = classifyPacket(apduMsg);

                switch (currentState) {
                    case SELECTED:
                        ApduUtils.toHexString(apduMsg);
                        switch (packetType) {
                            case SIMPLE_REQ:
                                // classifyPacket has checked that the length is Lc + 6, so the
                                // last byte is Le; for Lc 3 the frame is 9 bytes and Le sits at
                                // index 8.
                                int localLe = apduMsg[apduMsg.length - 1] & 0xFF;
                                if (localLe >= 0x01) {
                                    maxResponseLength = Math.min(localLe, 196);
                                } else {
                                    throw new ApduException("Invalid Le size!");
                                }
                                commandData = extractData(apduMsg);
                                stateMachine.processEvent(StateEvent.onSimpleReq);
                                // the request is complete: handle it in the PROCESS state right away
                                continue;
                            case MULTI_REQ:
                                // A MULTI_REQ has no Le, so the Lc bytes after the 5-byte header
                                // are its whole payload.
                                int requestLc = apduMsg[4] & 0xFF;
                                if (requestLc >= 0x01) {
                                    pendingData = new byte[requestLc];
                                    System.arraycopy(apduMsg, 0x05, pendingData, 0, requestLc);
                                } else {
                                    throw new ApduException("Invalid Lc size!");
                                }
                                // Chunks are only acknowledged with 90 00; the terminal must keep
                                // sending until a SIMPLE_REQ closes the request.
                                answer = new byte[] { (byte)0x90, (byte)0x00 };
                                stateMachine.processEvent(StateEvent.onMultiReq);
                                break;
                            case GET_RESP:
                            default:
                                throw new ApduException("Invalid command!");
                        }
                        break;
                    case MULTI_RECV:
                        ApduUtils.toHexString(apduMsg);
                        switch (packetType) {
                            case SIMPLE_REQ:
                                // The closing chunk has CLA 0x00 and carries the last data plus
                                // the Le that limits the reply; 200 pending bytes and a 50-byte
                                // closing chunk give a 250-byte commandData.
                                int pktLc = apduMsg[4] & 0xFF;
                                if (pktLc >= 0x01) {

                                    int finalLe = apduMsg[apduMsg.length - 1] & 0xFF;
                                    if (finalLe >= 0x01) {
                                        maxResponseLength = Math.min(finalLe, 196);
                                    } else {
                                        throw new ApduException("Invalid Le size!");
                                    }

                                    byte[] fullLc = new byte[pendingData.length + pktLc];
                                    System.arraycopy(pendingData, 0, fullLc, 0, pendingData.length);
                                    System.arraycopy(apduMsg, 0x05, fullLc, pendingData.length, pktLc);

                                    commandData = fullLc;
                                    pendingData = null;
                                    stateMachine.processEvent(StateEvent.onSimpleReq);
                                    // the request is complete: handle it in the PROCESS state right away
                                    continue;

                                } else {
                                    throw new ApduException("Invalid Lc size!");
                                }
                            case MULTI_REQ:
                                // Intermediate chunks fire no event, so the state stays MULTI_RECV
                                // while pendingData grows.
                                int partialLc = apduMsg[4] & 0xFF;
                                if (partialLc >= 0x01) {
                                    byte[] fullLc = new byte[pendingData.length + partialLc];
                                    System.arraycopy(pendingData, 0, fullLc, 0, pendingData.length);
                                    System.arraycopy(apduMsg, 0x05, fullLc, pendingData.length, partialLc);

                                    pendingData = fullLc;
                                    answer = new byte[] { (byte)0x90, (byte)0x00 };
                                } else {
                                    throw new ApduException("Invalid Lc size!");
                                }
                                break;
                            // A GET_RESP during reassembly throws, which discards the partial
                            // request.
                            case GET_RESP:
                            default:
                                throw new ApduException("Invalid command!");
                        }
                        break;
                    case PROCESS:
                        ApduUtils.toHexString(apduMsg);
                        // The stack is null after any error or deselect; requests then fail with
                        // 6F 00 until a stack is assigned again.
                        PacketProcessor stack = stackCoordinator.stack;
                        if (stack == null) {
                            throw new ApduException("HceStackCoordinator error: NO stack initialized");
                        }
                        answer = stack.process(commandData);
                        // With a 500-byte reply and limit 196, bytes 0 to 195 go out with 61 FF,
                        // because 304 is capped to 0xFF, and the other 304 bytes wait in
                        // pendingResponse.
                        if (answer.length > maxResponseLength) {
                            byte[] initialResponse = new byte[maxResponseLength];
                            System.arraycopy(answer, 0, initialResponse, 0, maxResponseLength);

                            pendingResponse = new byte[answer.length - maxResponseLength];
                            System.arraycopy(answer, maxResponseLength, pendingResponse, 0, answer.length - maxResponseLength);
                            answer = appendGetResponse(initialResponse, answer.length - maxResponseLength);
                            stateMachine.processEvent(StateEvent.onMultiRsp);
                        } else {
                            // A reply of exactly maxResponseLength bytes still takes this branch,
                            // giving a frame two bytes longer than the limit.
                            answer = appendStatusWord(answer);
                            stateMachine.processEvent(StateEvent.onSimpleRsp);
                        }
                        ApduUtils.toHexString(answer);
                        break;
                    case MULTI_SEND:
                        ApduUtils.toHexString(apduMsg);
                        // Any correctly formed command releases the next piece here; with 304
                        // pending and limit 196 this sends 196 bytes plus 61 6C and keeps 108.
                        if (pendingResponse.length > maxResponseLength) {
                            byte[] initialResponse = new byte[maxResponseLength];
                            System.arraycopy(pendingResponse, 0, initialResponse, 0, maxResponseLength);

                            byte[] stub = new byte[pendingResponse.length - maxResponseLength];
                            System.arraycopy(pendingResponse, maxResponseLength, stub, 0, pendingResponse.length - maxResponseLength);
                            answer = appendGetResponse(initialResponse, pendingResponse.length - maxResponseLength);
                            pendingResponse = stub;
                        } else {
                            // The last piece ends with 90 00, and onSimpleRsp returns the machine
                            // to SELECTED.
                            answer = appendStatusWord(pendingResponse);
                            stateMachine.processEvent(StateEvent.onSimpleRsp);
                        }
                        ApduUtils.toHexString(answer);
                        break;
                    default:
                        break;
                }
            } catch(CardException mce) {
                mce.getLocalizedMessage();
                // Dropping the stack and resetting discards any partial reassembly or pending
                // reply along with the failed command.
                stackCoordinator.stack = null;
                reset();
                answer = getErrorStatus();
            } catch(ApduException male) {
                male.getLocalizedMessage();
                stackCoordinator.stack = null;
                reset();
                answer = getErrorStatus();
            }
            handled = true;
        }
        return answer;
    }

    @Override
    public final void onDeselect() {
        // Leftover buffers do no harm, because pendingData and pendingResponse are reassigned
        // before the states that read them can be reached.
        stackCoordinator.stack = null;
        stateMachine.setState(ProcessorState.SELECTED);
    }

    /**
     * Leaves stackCoordinator and commandData alone; the constructor and both exception handlers
     * call it.
     */
    public final void reset() {
        stateMachine.setState(ProcessorState.SELECTED);
        pendingData = null;
        pendingResponse = null;
        maxResponseLength = -1;
    }

    /**
     * Returns the Lc bytes after the 5-byte header, without Le; for 00 20 00 00 02 AA BB 10 it
     * returns AA BB, repeating checks that classifyPacket already made.
     */
    public final byte[] extractData(byte[] completeApduMessage) {
        if (completeApduMessage.length >= 0x06) {
            int commandDataLength = completeApduMessage[4] & 0xFF;
            if (commandDataLength >= 0x01) {
                byte[] commandData = new byte[commandDataLength];
                System.arraycopy(completeApduMessage, 0x05, commandData, 0, commandDataLength);
                return commandData;
            } else {
                throw new ApduException("Trying to extract data but size is invalid!");
            }
        } else {
            throw new ApduException("Trying to extract data but it's not long enough to have data!");
        }
    }

    /**
     * Copies the reply into an array two bytes longer that ends with the success status 90 00; an
     * empty reply gives just 90 00.
     */
    public final byte[] appendStatusWord(byte[] responseMessage) {
        byte[] statusWord = new byte[] { (byte)0x90, (byte)0x00 };
        byte[] completeMessage = new byte[responseMessage.length + statusWord.length];
        System.arraycopy(responseMessage, 0, completeMessage, 0, responseMessage.length);
        System.arraycopy(statusWord, 0, completeMessage, responseMessage.length, statusWord.length);
        return completeMessage;
    }

    public final void onStackEvent(int event) {}

    /**
     * Header bytes are checked in order, and the first one that is wrong throws an ApduException
     * naming it, so onApdu resets instead of getting a type.
     */
    public final PacketType classifyPacket(byte[] completeMessage) {
        if (completeMessage.length >= 0x05) {
            if ((completeMessage[0] == 0x10)) {
                //MULTI_REQ
                if ((completeMessage[1] == (byte)0xc2)) {
                    if ((completeMessage[2] == 0x00)) {
                        if ((completeMessage[3] == 0x00)) {
                            int multiLc = completeMessage[4] & 0xFF;
                            if (multiLc >= 0x01) {
                                // 5 header bytes plus Lc data with no Le, so Lc 0x10 requires
                                // exactly 21 bytes.
                                if (completeMessage.length == multiLc + 0x05) {
                                    return PacketType.MULTI_REQ;
                                } else {
                                    throw new ApduException("Invalid ISO-7816-4 MULTI_REQ packet length");
                                }
                            } else {
                                throw new ApduException("Invalid ISO-7816-4 MULTI_REQ Lc byte");
                            }
                        } else {
                            throw new ApduException("Invalid ISO-7816-4 MULTI_REQ P2 byte");
                        }
                    } else {
                        throw new ApduException("Invalid ISO-7816-4 MULTI_REQ P1 byte");
                    }
                } else {
                    throw new ApduException("Invalid ISO-7816-4 MULTI_REQ INS byte");
                }
            } else if (completeMessage[0] == 0x00) {

                //GET_REST
                if ((completeMessage[1] == (byte)0xc0)) {
                    if ((completeMessage[2] == 0x00)) {
                        if ((completeMessage[3] == 0x00)) {
                            // Byte 4 is read as Le here, and the total length is not checked.
                            int restLe = completeMessage[4] & 0xFF;
                            if (restLe >= 0x01) {
                                return PacketType.GET_RESP;
                            } else {
                                throw new ApduException("Invalid ISO-7816-4 GET_REST Le byte");
                            }
                        } else {
                            throw new ApduException("Invalid ISO-7816-4 GET_REST P2 byte");
                        }
                    } else {
                        throw new ApduException("Invalid ISO-7816-4 GET_REST P1 byte");
                    }
                } else {

                    //SIMPLE_REQ
                    int simpleLc = completeMessage[4] & 0xFF;
                    if (simpleLc >= 0x01) {
                        if (completeMessage.length == simpleLc + 0x06) {
                            return PacketType.SIMPLE_REQ;
                        } else {
                            throw new ApduException("Unknown ISO-7816-4 command");
                        }
                    } else {
                        throw new ApduException("Invalid ISO-7816-4 SIMPLE_REQ Lc byte");
                    }
                }

            } else {
                // CLA values other than 0x00 and 0x10 are rejected.
                throw new ApduException("Invalid ISO-7816-4 packet");
            }
        } else {
            throw new ApduException("Invalid ISO-7816-4 packet length");
        }
    }

    /**
     * The remaining count is capped at 0xFF because it must fit in one byte; 304 becomes 61 FF and
     * 108 becomes 61 6C.
     */
    public final byte[] appendGetResponse(byte[] responseMessage, int remainingResponseLength) {
        int cappedRemainingResponseLength = remainingResponseLength > 0xFF ? 0xFF : remainingResponseLength;
        byte[] getResponse = new byte[] { (byte)0x61, (byte)cappedRemainingResponseLength };
        byte[] completeMessage = new byte[responseMessage.length + getResponse.length];
        System.arraycopy(responseMessage, 0, completeMessage, 0, responseMessage.length);
        System.arraycopy(getResponse, 0, completeMessage, responseMessage.length, getResponse.length);
        return completeMessage;
    }

    /**
     * 6F 00 is built as a new array on each call.
     */
    public final byte[] getErrorStatus() {
        return new byte[] { (byte)0x6F, (byte)0x00 };
    }

    /**
     * Empty subclass; the built machine is started with the instance held in stateMachine.
     */
    public class ApduStateMachine extends AbstractStateMachine {
    }

}

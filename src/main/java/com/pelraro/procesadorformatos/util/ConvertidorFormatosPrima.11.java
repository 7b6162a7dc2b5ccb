package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Fills the accounts of a SuperArrayVO from a tagged string, recording length and format errors in
 * a shared ErrorVO instead of throwing.
 */
public class ConvertidorFormatosPrima {
	
	/**
	 * Translates one-character or two-character codes through named tables ("TResp", "TCuen",
	 * "TCont", "Nac", "FPago", "FrmPago") before they are stored on the account.
	 */
	private Mapeador mapper;
	/**
	 * Shared error accumulator. Its counters are read when desentramaCuentas starts and written
	 * back when it ends, so error numbering continues from one account to the next.
	 */
	private ErrorVO errorVO;
	private static Logger	logger	= Logger.getLogger("formatos.ConvertidorFormatosPrima.class");
	
	/**
	 * Método desentramaCuentas.
	 * 
	 * realiza el llenado de la cuenta indicada del superArrayVO a partir de una String donde 
	 * vienen los campos de la cuenta
	 * 
	 * @param superArrayVO objeto donde se guarda la cuenta leida
	 * @param consulta contiene la consulta del TAG TL y todos los tag de las cuentas
	 * @param posicion indice de la cuenta dentro del superArrayVO
	 * 
	 * @return SuperArrayVO
	 */
	private SuperArrayVO desentramaCuentas(SuperArrayVO superArrayVO, String consulta, int posicion){
		int pos=0; //contiene la posición de la String donde se lee
		int etiqueta=0; //contiene la etiqueta de la parte de la String que se lee
		int size=0; //contiene el tamaño de la parte de la String que se está leyendo
		boolean flag=true; //flag que indica cuando termina de leer la String
		
		CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion); 
		// The counters start from the totals already in errorVO. Each new error goes into the next
		// free slot, and errors from earlier accounts count toward the limit of 5.
		int cont = errorVO.getInfoErroneaCount();
		int contVal = errorVO.getValorErroneoCount();
		int contcrq = errorVO.getCampoRequeridoCount();
		
		// Required-field markers: index 0 is set when a TL segment is seen and index 1 when tag 04
		// is seen. They are checked after the loop.
		boolean flagsCrq[] = new boolean[2];
		
		for(int i = 0; i < flagsCrq.length;i++)
			flagsCrq[i] = false;
		
		try{
			// Only cont grows inside the loop; contVal and contcrq keep the values they had on
			// entry. If the entry total is already 5 or more, the loop never runs, and both
			// required fields are then reported missing.
			while(flag && cont + contVal + contcrq < 5){ //leo toda la String mientras el total de errores sea menor a 5
				// Each segment is a 2-character tag, a 2-digit length and that many value
				// characters. "TL" is tested before the tag is parsed as an integer because it is
				// not numeric.
				if (consulta.substring(pos, pos+2).compareTo("TL")==0){
					// ES LA ETIQUETA TL
				/*******************************************************************************/		
					/*** TL ***/
					size= new Integer(consulta.substring(pos+2, pos+4)).intValue();
					// The TL segment is marked present before its length is checked, so a TL with
					// a bad length is not also reported as a missing required field.
					flagsCrq[0]=true;
					if(size != 8){
                        // The TL segment has no numeric tag, so its error key is "TL" plus the
                        // size only. Fields use "TL" plus the tag plus the size.
                        errorVO.setInfoErronea("TL" + colocaDos(size) + "Longitud de campo no valida", cont);
                        superArrayVO.setError(true);			         
                        cont++;
                    }else{
                        Date fecha=Util.dConvierteFechaddmmyyyy(consulta.substring(pos+4,pos+4+size));
                        cuentaVO.setFechaActualizacion(fecha);
						// The last valid field is recorded only while no error has been flagged on
						// superArrayVO. It therefore keeps the last good field read before the
						// first error.
						if(!superArrayVO.getError())
						{
							errorVO.setUltInfvalida("TL" + colocaDos(size));	
						}			         
                    }
				/*******************************************************************************/		
				}else{
					// ES UN CAMPO DE LA CUENTA
					etiqueta= new Integer(consulta.substring(pos, pos+2)).intValue();
					// The length must be two decimal digits. A non-numeric tag or length throws
					// NumberFormatException, which the catch reports as "Dato no valido" and which
					// ends this account.
					size= new Integer(consulta.substring(pos+2, pos+4)).intValue();
					String aux;    
                    // If the declared length runs past the end of consulta, substring throws
                    // StringIndexOutOfBoundsException, and this also ends in the catch.
                    aux=consulta.substring(pos+4,pos+4+size);
                    
					
						// A value that is too long is reported but not loaded. Because pos still
						// advances by the declared size, reading continues with the next segment.
						switch (etiqueta) {
							/*******************************************************************************/		
							case 0:{ //REGISTRO IMPUGNADO
								// For numeric fields a size of 0 gives an empty aux.
								// Integer.parseInt and new Long reject an empty string, so the
								// exception ends the account in the catch. Text fields accept the
								// empty value.
								if(size>=0&&size<=4){
									cuentaVO.setRegImpugnado(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									// cont is used as the slot index in errorVO and is then
									// incremented, so the errors of one call fill consecutive
									// slots.
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 1:{ //CLAVE DEL OTORGANTE
								if(size>=0&&size<=10){
									cuentaVO.setClaveOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 2:{ //NOMBRE DEL OTORGANTE
								if(size>=0&&size<=16){
									cuentaVO.setNombreOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
									
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 3:{ //No. TELEFONO OTORGANTE
								if(size>=0&&size<=11){
									cuentaVO.setNumTelOtorgante(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}						
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 4:{ //NUMERO DE CUENTA
								// Tag 04 is marked present before the length check, so a too-long
								// account number is reported as a length error, not as a missing
								// field.
								flagsCrq[1]=true;
								if(size>=0&&size<=25){
									cuentaVO.setNoCuenta(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 5:{ //TIPO DE RESPONSABILIDAD
								if(size>=0&&size<=1){
									// Only the mapped code is stored, not the raw character.
									cuentaVO.setCveTipoResp(mapper.mapper("TResp",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 6:{ //Tipo de cuenta
								if(size>=0&&size<=1){
									cuentaVO.setTipoCta(mapper.mapper("TCuen",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 7:{ //Tipo de contrato
								if(size>=0&&size<=2){
									cuentaVO.setCveContrato(mapper.mapper("TCont",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 8:{ //Unidad monetaria
								if(size>=0&&size<=2){
									cuentaVO.setClaveUnidadMonetaria(mapper.mapper("Nac",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}										
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 9:{ //VALOR DEL ACTIVO
								if(size>=0&&size<=9){
									// Nine digits always fit in a long. A non-digit character
									// still throws NumberFormatException and goes to the catch.
									cuentaVO.setValorActivo(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 10:{ //NO. DE PAGOS
								if (size >= 0 && size <= 4) {
									cuentaVO.setNumPagos(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 11:{ //FRECUENCIA DE PAGOS
								if (size >= 0 && size <= 1) {
									cuentaVO.setFrecPagos(mapper.mapper("FPago",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 12:{ //MONTO A PAGAR
								if (size >= 0 && size <= 9) {
									cuentaVO.setMontoPagar(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							
							case 13:{ //FECHA DE APERTURA
                                // Every date field must be exactly 8 characters, converted by
                                // Util.dConvierteFechaddmmyyyy. Any other length, including 0, is
                                // reported as a length error.
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size)+ "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaApertura(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							case 14:{ //FECHA DE ULTIMO PAGO
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                	cuentaVO.setFechaUltimoPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
                                break;
							}
							case 15:{ //FECHA ULTIMA COMPRA
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaUltimaCompra(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/			
							case 16:{ //FECHA DE CIERRE DE CUENTA
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaCierreCta(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/			
							case 17:{ //FECHA DE REPORTE DE INFORMACION
                                if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                            		superArrayVO.setError(true);			         
                            		cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaRep(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 18:{ //MODO DE REPORTAR
								if(size>=0&&size<=1){
									cuentaVO.setModoReportar(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 19:{ //FECHA ULTIMO CEROS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaUltCeros(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 20:{ //GARANTIA
								if(size>=0&&size<=40){
									cuentaVO.setGarantia(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 21:{ //Credito maximo
								if (size >= 0 && size <= 9) {
									cuentaVO.setCreditoMaximo(new Long(aux));
									
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 22:{ //Saldo actual, con signo al final
								// The size limit of 9 includes a sign character, so the value can
								// hold at most 8 digits plus a trailing sign.
								if (size >= 0 && size <= 9) {
										// A sign is treated as trailing only when it is not the
										// first character. For example, "1500+" gives 1500 and
										// "1500-" gives -1500.
										if(aux.indexOf("+")>0)
										{
											// Only the digits before the first '+' are kept;
											// anything after it is dropped.
											aux=aux.substring(0,aux.indexOf("+"));
											cuentaVO.setSaldoActual(new Long(aux));
										}
										else
											if(aux.indexOf("-")>0)
											{
												// As with '+', the digits before the first '-' are
												// parsed and then negated.
												aux=aux.substring(0,aux.indexOf("-"));
												cuentaVO.setSaldoActual(new Long(0 - (new Long(aux)).longValue()));
											}else{
												// No sign, or a sign in first position such as
												// "-150", is left for Long to parse, which accepts a
												// leading sign.
												cuentaVO.setSaldoActual(new Long(aux));
											}								       	
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 23:{ //Limite de credito
								if (size >= 0 && size <= 9) {
									cuentaVO.setLimiteCredito(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 24:{ //Saldo vencido
								if (size >= 0 && size <= 9) {
									cuentaVO.setSaldoVencido(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 25:{ //No de pagos vencidos
								if (size >= 0 && size <= 4) {
									cuentaVO.setNumPagosVencidos(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 26:{ //Forma de Pagos
								if (size >= 0 && size <= 2) {
									cuentaVO.setFormaPagos(mapper.mapper("FrmPago",aux,false));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 27:{ //Historico de Pagos
								if (size >= 0 && size <= 24) {
									cuentaVO.setHistPagos(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 28:{ //FECHA REC HIST DE PAGOS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaRecHistPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 29:{ //FECHA ANTIGUA HIST DE PAGOS
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaAntiguaHistPago(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 30:{ //CVE OBSERVACION
								if (size >= 0 && size <= 2) {
									cuentaVO.setCveobservacion(aux);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 31:{ //TOTAL PAGO REPORTADO
								if (size >= 0 && size <= 3) {
									cuentaVO.setTotalPagoRep(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 32:{ //TOTAL PAGOS CALIFICADOS 2
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados2(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 33:{ //TOTAL PAGOS CALIFICADOS 3
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados3(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 34:{ //TOTAL PAGOS CALIFICADOS 4
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados4(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 35:{ //TOTAL PAGOS CALIFICADOS 5
								if(size>=0&&size<=2){
									cuentaVO.setTotalPagosCalificados5(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 36:{ //SALDO VENCIDO DEL PEOR ATRASO
								if (size >= 0 && size <= 9) {
									cuentaVO.setSaldoVencPeorAtraso(new Long(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								} else {
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 37:{ // FECHA DEL PEOR ATRASO
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                    Date fecha=Util.dConvierteFechaddmmyyyy(aux);
                                    cuentaVO.setFechaPeorAtraso(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							case 38:{ //PEOR ATRASO
								if(size>=0&&size<=2){
									cuentaVO.setPeorAtraso(Integer.parseInt(aux));
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
								}else{
									errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
									superArrayVO.setError(true);			         
		                            cont++;
								}
								break;
							}
							/*******************************************************************************/		
							case 42:{ //FECHA DE INICIO Y FIN DE CONTRATO
							    if(size != 8){
                                    errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Longitud de campo no valida", cont);
                                    superArrayVO.setError(true);			         
                                    cont++;
                                }else{
                                	Date fecha=Util.dConvierteFechaddmmyyyy(aux);
									cuentaVO.setFechaInicioFin(fecha);
									if(!superArrayVO.getError())
									{
										errorVO.setUltInfvalida("TL" + colocaDos(etiqueta) + colocaDos(size));
									}
                                }
								break;
							}
							/*******************************************************************************/		
							default:
								// Tags with no case here (39 to 41, and anything above 42) are
								// ignored. Their value is still skipped by size, so reading stays
								// aligned.
								break;
						}
					
				}
				// Moves past the header and the value. Example: "TL08" plus an 8-character date
				// moves pos from 0 to 12; then "0403ABC" moves it from 12 to 19.
				pos=pos+4+size;
			    // The loop stops only when pos lands exactly on the end. Overshooting makes the
			    // next substring throw and ends the account in the catch.
			    if(pos == consulta.length()){ flag=false;}
			}
			// The required-field checks run even when the error limit stopped the loop early. They
			// are skipped if an exception reached the catch.
			if(!flagsCrq[0]){ errorVO.setCampoRequerido("TL", contcrq);contcrq++;	superArrayVO.setError( true);}
			if(!flagsCrq[1]){ errorVO.setCampoRequerido("TL04", contcrq);contcrq++;	superArrayVO.setError( true);}
			
		}catch (Exception e){
			// Any exception here is turned into one "Dato no valido" entry, and parsing of this
			// account stops at the failing segment.
			logger.error(new Date().toString()+"ConvertidorFormatos::desentramaCuentas::e::"+e.toString());
			// The key uses whatever etiqueta and size held when the exception was thrown. If the
			// failure came while parsing a tag, these may still be the previous segment's values.
			errorVO.setInfoErronea("TL" + colocaDos(etiqueta) + colocaDos(size) + "Dato no valido", cont);
			superArrayVO.setError(true);
			cont++;			
			errorVO.setInfoErroneaCount(cont);
		}
		// The counters are written back so the next account continues the slot numbering and the
		// shared limit of 5.
		errorVO.setInfoErroneaCount(cont);
		errorVO.setCampoRequeridoCount(contcrq);
		// The account is stored at posicion even when errors occurred, holding whatever fields
		// were loaded before the failure or the limit.
		superArrayVO.setCuentaVO(cuentaVO, posicion);
		
		return superArrayVO;
	}

}

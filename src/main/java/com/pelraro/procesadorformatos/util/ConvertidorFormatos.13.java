/*
 * Splits a fixed-layout INTL response string into a SuperArrayVO, and records every problem in the
 * shared errorVO field. desentramaRespuestaINTL is the entry point. It resets errorVO, cuts the
 * text into ten segments with separaSegmentosRespuesta and decodes the 49-character header. It
 * then decodes the name, address, employment, account, inquiry and slot-8 segments, but only when
 * splitting flagged no segment or tag error. Inside segments, fields are a two-character tag, a
 * length and a value. The private helpers read and update errorVO, so they depend on
 * desentramaRespuestaINTL having created it first.
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	/**
	 * Error accumulator for the response currently being parsed. It is replaced on every call to
	 * desentramaRespuestaINTL, and the helpers read its counters to decide where the next error
	 * message goes.
	 */
	public ErrorVO errorVO;
	private static Logger logger = Logger.getLogger("formatos.ConvertidorFormatos.class");
			      
		/**
		 * Metodo que se encarga de organizar la informacion que se tiene en el objeto de la cuenta
		 * @param superArrayVO objeto que contiene informacion de la cuenta
		 * @param cuenta cuenta que se va organizar
		 * @param posicion que indica la posicion que ocupa la cuenta en la cadena de respuesta
		 * @return regresa el arreglo de objetos con los elementos organizados
		 */
		private SuperArrayVO desentramaCuenta(SuperArrayVO superArrayVO, String cuenta, int posicion)
		{
			// pos is the start of the current field; etiqueta and size keep the last tag and
			// length read, so the catch block can name them in its message.
			int pos=0,
			etiqueta=0,
			size=0;
			boolean flag=true;
			CuentaVO cuentaVO = superArrayVO.getCuentaVO(posicion);
			// The three counters together cap the loop. Parsing stops once five errors of any kind
			// exist, but only cont grows here.
			int cont=errorVO.getInfoErroneaCount(),
			contVal=errorVO.getValorErroneoCount(),
			contFlag=errorVO.getCampoRequeridoCount();

			try{
				// Each pass consumes one field laid out as tag(2) + length(2) + value. For
				// example, "PI03ABC" sets the account number to "ABC" and moves pos forward by
				// 4+3=7.
				while(flag && cont+contVal+contFlag<5)
				{
					// "PI" is the only non-numeric tag accepted here. Any other non-numeric tag
					// makes the Integer parse below throw, and the catch block then records "Dato
					// no valido".
					if(cuenta.substring(pos, pos+2).compareTo("PI")==0)
					{
						size=new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						if(size>=0 && size<=25)
						{
							cuentaVO.setNoCuenta(cuenta.substring(pos+4, pos+4+size));
							// The last-valid marker is only updated while no error has been
							// flagged, so it keeps pointing at the last good field before the
							// first failure.
							if(!superArrayVO.getError())
								errorVO.setUltInfvalida("PI"+colocaDos(size));
						}
						else
						{
							errorVO.setInfoErronea("PI"+colocaDos(size)+"Longitud de campo no valida", cont);superArrayVO.setError(true);cont++;
						}
					}
					else
					{
						etiqueta=new Integer(cuenta.substring(pos, pos+2)).intValue();
						size=new Integer(cuenta.substring(pos+2, pos+4)).intValue();
						// The value is cut before the length is checked. If the declared length
						// runs past the end of the string, substring throws, and the catch records
						// "Dato no valido" instead of the length message.
						String aux = cuenta.substring(pos+4, pos+4+size);
						aux = Util.sNormalizaTextoNFC(aux,2);
						// Only tags 00 (max 10 characters) and 01 (max 16) are stored. Any other
						// numeric tag is skipped by its declared length.
						switch(etiqueta)
						{
						case 0:
							if(size>=0 && size<=10)
							{
								cuentaVO.setClaveOtorgante(aux);
								if(!superArrayVO.getError())
									errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
							}
							else
							{
								errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);superArrayVO.setError(true);cont++;
							}
							break;
						case 1:
							if(size>=0 && size<=16)
							{
								cuentaVO.setNombreOtorgante(aux);
								if(!superArrayVO.getError())
									errorVO.setUltInfvalida("PI"+colocaDos(etiqueta)+colocaDos(size));
							}
							else
							{
								errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Longitud de campo no valida", cont);superArrayVO.setError(true);cont++;
							}
							break;
						}
					}
					pos=pos+4+size;
					// The loop ends only when pos lands exactly on the end. An overshoot surfaces
					// as a substring exception on the next pass.
					if(pos==cuenta.length())flag=false;

				}
			}catch(Exception e){
				e.printStackTrace();
				logger.error(
		                 new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::desentramaCuenta::e::").append(e.toString()).toString());
				errorVO.setInfoErronea("PI"+colocaDos(etiqueta)+colocaDos(size)+"Dato no valido", cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
			}
			// The count is written back whether or not an exception occurred, so the next parser
			// continues numbering after these errors.
			errorVO.setInfoErroneaCount(cont);
			superArrayVO.setCuentaVO(cuentaVO,posicion);
			// The account counter is set to one past this position, so it tracks the highest
			// position filled.
			superArrayVO.setContadorCuenta(posicion+1);
			return superArrayVO;
		}
		
		/**
		 * Metodo que se encarga de separar los segmentos que conforman a la respuesta INTL
		 * @param INTL cadena de respuesta que se va a ir cortando
		 * @return regresa el objeto SuperArrayVo con los segmentos y sus elementos organizados
		 */
		public SuperArrayVO desentramaRespuestaINTL(String INTL)
		{
			// Creates a fresh ErrorVO on every call so errors from an earlier response are not
			// carried over. All helpers below use this instance.
			errorVO = new ErrorVO();
			SuperArrayVO superArrayVO = new SuperArrayVO();
			try{					
				//Se separan los segmentos que conforman la respuesta INTL
				String[] segmentos=separaSegmentosRespuesta(INTL);
				for (int i=0; i<segmentos.length; i++) {
					logger.info("segmentos["+i+"] "+segmentos[i]);
				}
		
				//Se desentrama el encabezado de la respuesta
				superArrayVO=desentramaRespuestaEncabezado(superArrayVO, segmentos[0]);
				
				logger.info("errorVO.getSegmento() "+errorVO.getSegmento()+" "+errorVO.getEtiquetaSegmento());
				logger.info("superArrayVO.setError Encab "+superArrayVO.getError());
				
				// Errors found while decoding the header only flag superArrayVO and do not set
				// these fields, so they do not stop parsing. Only an out-of-order segment or
				// unknown tag found while splitting does.
				if(errorVO.getSegmento()==null && errorVO.getEtiquetaSegmento()==null)
				{
					//Si el encabezado no tiene problemas continua desentramando el resto de los segmentos
					//Se desentrama la informacion del nombre
					superArrayVO=desentramaNombre(superArrayVO, segmentos[1],true);

					logger.info("superArrayVO.setError Nom "+superArrayVO.getError());
					
					//Se separan las direcciones de la cadena de respuesta
					String []dir=separaDireccion(segmentos[2]);
					//Se desentraman las direcciones
					for(int i=0; i<dir.length && i<4;i++){
						if(dir[i]!=null){
							superArrayVO=desentramaDireccion(superArrayVO, dir[i], i,true);
						}
					}
					logger.info("superArrayVO.setError Dir "+superArrayVO.getError());
	
					
					// "---" is the placeholder separaSegmentosRespuesta leaves in any slot it did
					// not fill.
					if(segmentos[3].compareTo("---")!=0){
						//Se separan los empleos de la cadena
						String []emp=separaEmpleo(segmentos[3]);
						//Se desentraman empleos
						for(int i=0; i<emp.length && i<2;i++){
							if(emp[i]!=null){
								superArrayVO=desentramaEmpleo(superArrayVO, emp[i], i,true);
							}
						}
					}
					logger.info("superArrayVO.setError Emp "+superArrayVO.getError());
				
					
					if(segmentos[4].compareTo("---")!=0){
						//Se separan las cuentas de la cadena
						String []cue = separaCuentasRespuesta(segmentos[4]);
						//se desentraman  las cuentas
						superArrayVO.initCuenta(cue.length);
						for(int i=0; i<cue.length; i++){
							if(cue[i]!=null){
								superArrayVO=desentramaCuentas(superArrayVO, cue[i], i);
							}else{
								superArrayVO.setCuentaVO(null,i);
							}
						}
					}
					logger.info("superArrayVO.setError Cred "+superArrayVO.getError());
									
					
					if(segmentos[5].compareTo("---")!=0){
						//Se separan las consultas de la cadena
						String []ce = separaConsultaEfectuada(segmentos[5]);
						//se desentraman las consultas
						superArrayVO.initConsultaEfectuada(ce.length);
						for(int i=0; i<ce.length; i++){
							if(ce[i]!=null){
								superArrayVO=desentramaConsultaEfectuada(superArrayVO, ce[i],i);
							}								
						}
					}
					logger.info("superArrayVO.setError Cons "+superArrayVO.getError());
					
					// Only slots 0 to 5 and 8 are decoded here; slots 6, 7 and 9 are split out but
					// not read.
					if(segmentos[8].compareTo("---")!=0){
						superArrayVO=desentramaDeclaracionesConsumidor(superArrayVO,segmentos[8]);
					}
					logger.info("superArrayVO.setError 2 "+ superArrayVO.getError());
				}
				else{
					superArrayVO.setError(true);
					return superArrayVO;
				}
			}catch (Exception e) 
			{
				logger.error(
		                 new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::desentramaRespuestaINTL::e::").append(e.toString()).toString());
				superArrayVO.setError(true);
				e.printStackTrace();
			}
			return superArrayVO;
		}
		
		/**
		 * Metodo que se encarga de separar los segmentos que conforman a la respuesta 
		 * @param INTL respuesta obtenida
		 * @return devuelve un arreglo de tamano 10 con las cadenas que conforman al segmento, en caso de que alguna no se cargue su valor sera "---"
		 */
		private String [] separaSegmentosRespuesta(String INTL)
		{
			// The slot layout is: 0 header, 1 PN, 2 PA, 3 PE, 4 TL, 5 IQ, 6 HI/HR, 7 RS, 8 CR/SC,
			// 9 ES to end.
			String []str = new String[10];
			for(int k=0; k<10;k++){
				str[k]="---";
			}
			int posi=48;
			int size=0;
			str[0]=INTL.substring(0,49);
			String cadi="---";
			// cadi holds the tag of the segment currently open and indexi its start. When a new
			// segment tag appears, the text from indexi up to it is stored in the open segment's
			// slot.
			int indexi=0;
			int indexf=0;
			int indexInfoErr=0;
			try{
				posi=49;
				// Scanning starts right after the 49-character header and advances one field at a
				// time.
				while(posi<INTL.length())
				{
					boolean extra=true;
					// A two-character code is treated as a segment tag only if it is not two
					// digits. Numeric codes are field tags inside the current segment.
					if(INTL.substring(posi, posi+2).charAt(0)<'0' || INTL.substring(posi, posi+2).charAt(0)>'9' || INTL.substring(posi, posi+2).charAt(1)<'0' || INTL.substring(posi, posi+2).charAt(1)>'9'){
						if(INTL.substring(posi, posi+2).compareTo("PN")==0){
							extra=false;
							cadi="PN";
							indexi=posi;
						}
						if(INTL.substring(posi, posi+2).compareTo("PA")==0){
							extra=false;
							// A repeated PA while PA is already open is not an error. Any other
							// predecessor records a malformed-string message. Parsing returns the
							// partly filled array once indexInfoErr exceeds errorVO's error count.
							if(cadi.compareTo("PN")==0){
								indexf=posi;
								str[1]= INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="PA";
							}else{
								if(cadi.compareTo("PA")!=0){
									errorVO.setSegmento("PN");
									errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
									indexInfoErr++;
									if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
								}
							}
						}
						if(INTL.substring(posi, posi+2).compareTo("PE")==0){
							extra=false;
							if(cadi.compareTo("PA")==0){
								indexf=posi;
								str[2] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="PE";
							}else{
								if(cadi.compareTo("PE")!=0){
									errorVO.setSegmento("PA");
									errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
									indexInfoErr++;
									if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
								}
							}
						}
						if(INTL.substring(posi, posi+2).compareTo("TL")==0){
							extra=false;
							if(cadi.compareTo("PE")==0){
								indexf=posi;
								str[3] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="TL";
							}else{
								// TL may follow PA directly. In that case the PA text goes to slot
								// 2 and slot 3 stays "---".
								if(cadi.compareTo("PA")==0){
									indexf=posi;
									str[2] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="TL";
								}else{
									if(str[2].compareTo("---")==0){
										errorVO.setSegmento("PA");
										errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
										indexInfoErr++;
										if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
									}
								}
							}
						}
						// IQ can close PA, PE or TL, whichever is open, so missing optional
						// segments in between are tolerated.
						if(INTL.substring(posi, posi+2).compareTo("IQ")==0){
							extra=false;
							if(cadi.compareTo("PA")==0){
								indexf=posi;
								str[2] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="IQ";
							}
							else{
								if(cadi.compareTo("PE")==0){
									indexf=posi;
									str[3] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="IQ";
								}
								else{
									if(cadi.compareTo("TL")==0){
										indexf=posi;
										str[4] = INTL.substring(indexi, indexf);
										indexi=indexf;
										cadi="IQ";
									}else{
										if(str[2].compareTo("---")==0){
											errorVO.setSegmento("PA");
											errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
											indexInfoErr++;
											if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
										}
									}
								}
							}
						}
						// HR is handled like HI, and cadi becomes "HI" in both cases.
						if(INTL.substring(posi, posi+2).compareTo("HI")==0|| INTL.substring(posi, posi+2).compareTo("HR")==0){
							extra=false;
							if(cadi.compareTo("IQ")==0){
								indexf=posi;
								str[5] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="HI";
							}else{
								if(str[5].compareTo("---")==0){
									errorVO.setSegmento("IQ");
									errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
									indexInfoErr++;
									if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
								}
							}
						}
						if(INTL.substring(posi, posi+2).compareTo("RS")==0){
							extra=false;
							if(cadi.compareTo("HI")==0){
								indexf=posi;
								str[6] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="RS";
							}else{
								if(cadi.compareTo("IQ")==0){
									indexf=posi;
									str[5] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="RS";
								}else{
									if(str[5].compareTo("---")==0){
										errorVO.setSegmento("IQ");
										errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
										indexInfoErr++;
										if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
									}
								}
							}
						}
						if(INTL.substring(posi, posi+2).compareTo("CR")==0){
							extra=false;
							if(cadi.compareTo("RS")==0){
								indexf=posi;
								str[7] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="CR";
							}else{
								if(cadi.compareTo("HI")==0){
									indexf=posi;
									str[6] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="CR";
								}else{
									if(cadi.compareTo("IQ")==0){
										indexf=posi;
										str[5] = INTL.substring(indexi, indexf);
										indexi=indexf;
										cadi="CR";
									}else{
										if(str[5].compareTo("---")==0){
											errorVO.setSegmento("IQ");
											errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
											indexInfoErr++;
											if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
										}
									}
								}
							}
						}
						// SC closes whichever of CR, RS, HI or IQ is open. Closing CR overwrites
						// the value slot 8 held while scanning CR fields.
						if(INTL.substring(posi, posi+2).compareTo("SC")==0){
							extra=false;
							if(cadi.compareTo("CR")==0){
								indexf=posi;
								str[8] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="SC";
							}else{
								if(cadi.compareTo("RS")==0){
									indexf=posi;
									str[7] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="SC";
								}else{
									if(cadi.compareTo("HI")==0){
										indexf=posi;
										str[6] = INTL.substring(indexi, indexf);
										indexi=indexf;
										cadi="SC";
									}else{
										if(cadi.compareTo("IQ")==0){
											indexf=posi;
											str[5] = INTL.substring(indexi, indexf);
											indexi=indexf;
											cadi="SC";
										}else{
											if(str[5].compareTo("---")==0){
												errorVO.setSegmento("IQ");
												errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
												indexInfoErr++;
												if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
											}
										}
									}
								}
							}
						}
						// ES closes the open segment and ends parsing. Everything from ES to the
						// end of the input goes to slot 9.
						if(INTL.substring(posi, posi+2).compareTo("ES")==0){
							extra=false;
							if(cadi.compareTo("")==0){
								indexf=posi;
								str[8] = INTL.substring(indexi, indexf);
								indexi=indexf;
								cadi="ES";
							}
							else{
								if(cadi.compareTo("CR")==0){
									indexf=posi;
									str[8] = INTL.substring(indexi, indexf);
									indexi=indexf;
									cadi="ES";
								}
								else{
									if(cadi.compareTo("RS")==0){
										indexf=posi;
										str[7] = INTL.substring(indexi, indexf);
										indexi=indexf;
										cadi="ES";
									}
									else{
										if(cadi.compareTo("HI")==0){
											indexf=posi;
											str[6] = INTL.substring(indexi, indexf);
											indexi=indexf;
											cadi="ES";
										}
										else{
											if(cadi.compareTo("TL")==0){
												indexf=posi;
												str[4] = INTL.substring(indexi, indexf);
												indexi=indexf;
												cadi="ES";
											}
											else{
												if(cadi.compareTo("IQ")==0){
													indexf=posi;
													str[5] = INTL.substring(indexi, indexf);
													indexi=indexf;
													cadi="ES";
												}
												else{
													if(str[5].compareTo("---")==0){
														errorVO.setSegmento("IQ");
														errorVO.setInfoErronea("Cadena mal formada, segmento: "+errorVO.getSegmento(), indexInfoErr);
														indexInfoErr++;
														if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
													}
												}
											}
										}
									}
								}
							}
							str[9] = INTL.substring(posi,INTL.length());
							return str;
						}
						// A non-numeric code that matched no known tag is recorded as the bad tag.
						// That makes desentramaRespuestaINTL skip everything after the header.
						if(extra)
						{
							errorVO.setEtiquetaSegmento(INTL.substring(posi, posi+2));
							errorVO.setInfoErronea("Cadena mal formada, etiqueta: "+errorVO.getEtiquetaSegmento(), indexInfoErr);
							indexInfoErr++;
							if(indexInfoErr>errorVO.getInfoErroneaCount())return str;
						}
					}
					extra=true;

					//Dependiendo de la longitud del segmento se avanzara en la cadena
					if(cadi.equals("CR"))
					{
						//se obtiene el tamano del campo contenido
						size=new Integer(INTL.substring(posi+4, posi+8)).intValue();
						str[8]=INTL.substring(posi+12, posi+12+size);
						posi=posi+12+size;
					}else{
						//se obtiene el tamano del campo contenido
						size=new Integer(INTL.substring(posi+2, posi+4)).intValue();
						posi=posi+4+size;
					}
				}
			}catch(Exception e){
				logger.error(e);
				errorVO.setInfoErronea("Cadena mal formada, excepcion: "+e.getMessage(), indexInfoErr);
			}
			return str;
		}
		
		/**Se divide la cadena cuentas en cada una las cuentas de la cadena
		 * @param cuenta cadena de cuentas a separar 
		 * @return devuelve un arreglo de cadenas con las cuentas separadas
		 * */
		private String [] separaCuentasRespuesta(String cuenta){
			int posi=0, posf=0,cant=0,size=0, sCtaPos=0;
			// Splitting on "TL08" removes that marker, so it is put back on each kept piece. Empty
			// pieces and pieces containing "CIRCULO CREDITO" are dropped. For example,
			// "TL08AAATL08BBB" splits into "", "AAA" and "BBB", giving "TL08AAA" and "TL08BBB".
			String []sCuentas = cuenta.split("TL08");
			for(int x=0;x<sCuentas.length;x++){
				if(sCuentas[x].indexOf("CIRCULO CREDITO")<0 && sCuentas[x].length()>0){
					cant++;
				}
			}
			// The first pass counts the kept pieces, so this array is exactly filled and has no
			// null entries.
			String []str = new String[cant];
			for(int x=0;x<sCuentas.length;x++){
				if(sCuentas[x].indexOf("CIRCULO CREDITO")<0 && sCuentas[x].length()>0){
					str[sCtaPos] = "TL08"+sCuentas[x];
					sCtaPos++;
				}
			}
			return str;
		}
		
		/**Se divide la cadena consultas efectuadas en cada una las consultas de la cadena
		 * @param consulta cadena de consultas a separar 
		 * @return devuelve un arreglo de cadenas con las consultas separadas
		 * */
		private String [] separaConsultaEfectuada(String consulta)
		{
			int posi=0, posf=0,cant=0,size=0, iConPos=0;
			// Same approach as the account splitter, using "IQ08" as the marker; the same pieces
			// are dropped and the prefix is restored.
			String []sConsultas = consulta.split("IQ08");
			for(int x=0;x<sConsultas.length;x++){
				if(sConsultas[x].indexOf("CIRCULO CREDITO")<0 && sConsultas[x].length()>0){
					cant++;
				}
			}
			String []str = new String[cant];
			for(int x=0;x<sConsultas.length;x++){
				if(sConsultas[x].indexOf("CIRCULO CREDITO")<0 && sConsultas[x].length()>0){
					str[iConPos]= "IQ08"+sConsultas[x];
					iConPos++;
				}
			}
			return str;
		}

		/**
		 * Metodo que se encarga de organizar la informacion del encabezado
		 * @param superArrayVO objeto que contiene informacion de la respuesta
		 * @param encabezado encabezado de la respuesta que se va organizar
		 * @return regresa el arreglo de objetos con los elementos organizados
		 */
		private SuperArrayVO desentramaRespuestaEncabezado(SuperArrayVO superArrayVO, String encabezado)
		{
			// Start offsets of the eight header fields. Each start equals the previous start plus
			// the previous size (0+4=4, 4+2=6, … 48+1=49), so the table covers exactly the 49
			// characters cut off as segmentos[0].
			int []
			         pos = {
			        		0,
			        		4,
			        		6,
			        		31,
			        		33,
			        		37,
			        		47,
			        		48
			        		};
			int []
			      	   size ={
		        		4,
		        		2,
		        		25,
		        		2,
		        		4,
		        		10,
		        		1,
		        		1,
		        		};
			int i=0;
			EncabezadoVO encabezadoVO=superArrayVO.getEncabezadoVO();
			// Header errors are numbered after any already recorded by the segment splitter.
			int cont=errorVO.getInfoErroneaCount();
			try{
				for(i=0; i<8;i++)
				{
					String aux = encabezado.substring(pos[i], pos[i]+size[i]);
					logger.debug("clave "+aux);
					// Only fields 2, 5, 6 and 7 are stored. Field 2, the reference number, is also
					// copied into errorVO.
					switch(i)
					{
					case 2:
						encabezadoVO.setNumeroReferencia(aux);
						errorVO.setNumRefOperador(aux);
						break;
					case 5:
						encabezadoVO.setClaveUsuario(aux);
						break;
					case 6:
						encabezadoVO.setClaveRetorno(aux);
						break;
					case 7:
						encabezadoVO.setCveRetornoCons(aux);
						break;
					}
				}
			}catch(Exception e){
				logger.error(
		                 new StringBuilder(String.valueOf(new Date().toString())).append("ConvertidorFormatos::desentramaRespuestaEncabezado::e::").append(e.toString()).toString());
				// Because i is declared outside the loop, pos[i] names the field being read when
				// the exception occurred.
				errorVO.setInfoErronea("Informacion erroneo en el encabezado posicion "+pos[i], cont);
				superArrayVO.setError(true);
				cont++;
				errorVO.setInfoErroneaCount(cont);
				e.printStackTrace();
			}
			// The header object is stored back even after an error, so fields read before the
			// failure are kept.
			superArrayVO.setEncabezadoVO(encabezadoVO);
			return superArrayVO;
		}
		
}

/*
 * Merges two credit-report structures into the first one: a call-center result tagged with origin
 * "1" and a bureau result tagged with origin "0". Accounts are optionally purged of bureau-sourced
 * entries, matched by account number and opening date so that the more recently reported copy
 * wins, and then extended with unmatched bureau accounts. Declarations are joined and queries
 * concatenated, and for four listed otorgante numbers the summary counters and totals are
 * recomputed. The input objects are mutated in place, and the returned object is the first
 * argument itself. Code translation goes through the Mapeador catalogs "FrmPago", "TCont" and
 * "TResp".
 */
package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.ArrayUtils;

/**
 * Holds no per-call state except the shared mapper, so the counters and arrays all live inside
 * unificaObjetos.
 */
public class ConvertidorFormatos {

	/**
	 * Every call on this field sits inside a try/catch that prints the stack trace and carries on.
	 * When a lookup throws, the setter that would have received its result is skipped, and the
	 * field keeps its previous value.
	 */
	private  Mapeador mapper = null;

	/**
	 * Order of work: purge, merge accounts, classify the hit type, join declarations, merge
	 * queries, then recompute the summary. hitBC must be "1" to purge, and any other value skips
	 * it. sFormato "XML" rewrites bureau display fields. When exclusion is true, sOtorgantesEx is
	 * searched as a plain string with indexOf, so a key matches if it appears anywhere in it. For
	 * example, key "12" matches inside "A12,B34".
	 */
	public SuperArrayVO unificaObjetos(
			SuperArrayVO superArrayResp, SuperArrayVO suArrayVO,
			int iTipoProd, String hitBC, String sFormato,
			boolean exclusion, String sOtorgantesEx
			){

		// This is an alias, not a copy, so every change made here to superArrayResp is the result.
		SuperArrayVO superArrayUnificado = superArrayResp; //ESTE SERA EL SUPERVO QUE REGRESA EL COMBINADO
		ResumenVO resumenVOAll = new ResumenVO();
		CuentaVO[] cuentaINTLVOScoreAll=null;
		CuentaVO[] cuentaINTLVOScoreDep=null;
		CuentaVO[] cuentaINTLVOScoreAllDepurado=null;
		boolean hasCC=false;
		boolean hasBuro=false;
		boolean addToCuentas=false;
		int sizeCtas=0;
		int sizeOr=0;
		int sizeDep = 0;
		int cUtility = 0;
		int cCompartido = 0;
		int cNuevo = 0;

		//INTENTO DE DEPURAR VALORES DE BURO QUE VIENEN DUPLICADOS DE CALL CENTER
		//PARA ESE CASO SE DEBE DE PONER EN 1 EL PARAMETRO hitBC
		//SI ES 0 NO SE DEPURA EL DICCIONARIO. SOLO SE ACEPTA 0 Y 1
		if(superArrayResp!=null){
			if(superArrayResp.getCuentaVO()!=null){
				if(superArrayResp.getCuentaVO().length>0){
					// hasCC is set before purging and re-evaluated afterwards, because purging can
					// empty the array.
					hasCC=true;
					sizeOr=superArrayResp.getCuentaVO().length;
					//Depuracion
					if(hitBC.equalsIgnoreCase("1")){
						for(int x=0; x<superArrayResp.getCuentaVO().length;x++){
							CuentaVO ctaCC= superArrayResp.getCuentaVO(x);
							if(ctaCC!=null){
								// The first pass only sizes the purged array. An account is
								// counted when its otorgante name lacks the listed markers, or
								// when iTipoProd is one of the five listed codes.
								// getNombreOtorgante is dereferenced without a null check.
								if(!ctaCC.getNombreOtorgante().contains("BURO DE CREDITO") && !ctaCC.getNombreOtorgante().contains("TRANS UNION DE MEXICO SA") && !ctaCC.getNombreOtorgante().equalsIgnoreCase("SIC"))
									sizeDep++;
								else if(iTipoProd==2||iTipoProd==24||iTipoProd==29||iTipoProd==33||iTipoProd==21){
									sizeDep++;
								}
							}
						}

						// The array is replaced only when at least one account was not counted.
						// For example, sizeOr 5 and sizeDep 3 gives a new array of length 3.
						if(sizeOr>sizeDep){
							cuentaINTLVOScoreDep=new CuentaVO[sizeDep];
							int posic = 0;
							for(int x=0; x<superArrayResp.getCuentaVO().length;x++){
								CuentaVO ctaCC= superArrayResp.getCuentaVO(x);
								if(ctaCC!=null){
									if(!ctaCC.getNombreOtorgante().contains("BURO DE CREDITO") && !ctaCC.getNombreOtorgante().contains("TRANS UNION DE MEXICO SA") && !ctaCC.getNombreOtorgante().equalsIgnoreCase("SIC")){
										cuentaINTLVOScoreDep[posic]=ctaCC;
										posic++;
									}
								}
							}
							// The purged array replaces the original on the caller's object, so
							// later steps and the returned result see only it.
							superArrayResp.setCuentaVO(cuentaINTLVOScoreDep);
						}

						if(superArrayResp.getCuentaVO()!= null ){
							if(superArrayResp.getCuentaVO().length>0){
								hasCC=true;
							}
							else {
								hasCC=false;
							}
						}
					}//fin depuracion
				}
			}
		}

		// hasBuro depends only on the second structure holding a non-empty account array.
		if(suArrayVO!=null){
			if(suArrayVO.getCuentaVO()!=null){
				if(suArrayVO.getCuentaVO().length>0){
					hasBuro=true;
				}
			}
		}

		//aqui se determina el tamaño del array de CuentaVO all que se regresara, la suma de los 2 arreglos
		// en caso de que CC y buro tengan valores

		if(hasCC&&hasBuro){
			// The array is sized for the worst case of every CC account plus every bureau account.
			// Slots left empty by merges or exclusions stay null.
			sizeCtas=superArrayResp.getCuentaVO().length+suArrayVO.getCuentaVO().length;
			cuentaINTLVOScoreAll=new CuentaVO[sizeCtas];
			int arrayPos=0;

			for(int x=0; x<superArrayResp.getCuentaVO().length;x++){
				CuentaVO ctaCC= superArrayResp.getCuentaVO(x);
				CuentaVO ctaAdd=null;
				boolean exclusionAdd=true;
				boolean addCC=true;
				//aqui edito valores para sea Buro el ganador en las cuentas
				//buscando coincidencia por No de cuenta en *********CALL CENTER y Burobait************
				if(ctaCC!=null){
					// The origin flag is written before any matching, so every CC account that
					// reaches the output carries "1" unless it is replaced by a bureau account.
					ctaCC.setCveOrigen("1");  //se establece valor por bandera
					String historicoAux="";
					ctaAdd=ctaCC;
					// CC accounts whose name contains the bureau marker or equals "SIC" skip
					// matching and are kept as they are, subject only to exclusionAdd.
					if(!ctaCC.getNombreOtorgante().contains("BURO DE CREDITO")  && !ctaCC.getNombreOtorgante().equalsIgnoreCase("SIC")){
						for(int y=0; y<suArrayVO.getCuentaVO().length;y++){
							CuentaVO ctaBuro= suArrayVO.getCuentaVO(y);
							historicoAux="";
							if(ctaBuro!=null){
								ctaBuro.setCveOrigen("0");	//se establece valor por bandera
								// An excluded otorgante score drops the CC account, or its
								// replacing bureau account, from the output. The check only runs
								// inside the bureau loop, so it needs at least one non-null bureau
								// entry.
								if(exclusion&&ctaCC.getsOtorganteScore()!=null){
									if(sOtorgantesEx.indexOf(ctaCC.getsOtorganteScore())>=0){
										//constriccion para discriminar el agregar ctaUnificada
										//si es que viene en la bandera de exclusiones
										exclusionAdd=false;
									}
								}

								// Account numbers are compared trimmed and case-insensitively, so
								// " 0012a" and "0012A" count as the same account.
								if(ctaBuro.getNoCuenta()!=null){
									//verificando que el No. Cta es el mismo en ambos lados
									if(ctaCC.getNoCuenta().trim().equalsIgnoreCase(ctaBuro.getNoCuenta().trim())){
										/*formateadores de fechas*/
										String patron = "yyyy-MM-dd";
										SimpleDateFormat formato = new SimpleDateFormat(patron);
										String patron2 = "yyyyMMdd";
										SimpleDateFormat formato2 = new SimpleDateFormat(patron2);
										/*end = formateador de fechas*/
										//ahora se verifica el UR/Nom. otorgante

										if(ctaBuro.getFechaApertura()!=null){
											//misma fecha de apertura y la cta de buro aun no se ha agregado
											if(formato.format(ctaCC.getFechaApertura()).equals(formato.format(ctaBuro.getFechaApertura()))
													&& !ctaBuro.isAddToCtas()){
												// Reached when both opening dates format to the same
												// yyyy-MM-dd day and this bureau entry has not
												// already been consumed. cCompartido counts such
												// shared accounts.
												cCompartido ++;

												// Dates are compared as yyyyMMdd integers. For
												// example, a bureau report of 20230115 beats a CC
												// update of 20221231, so the bureau account replaces
												// the CC one. On equal or older dates the CC account
												// stays.
												if(ctaCC.getFechaActualizacion()!=null&&ctaBuro.getFechaRep()!=null)
												{
													//revision de fecha UR
													if(	Integer.parseInt(formato2.format(ctaBuro.getFechaRep()))>Integer.parseInt(formato2.format(ctaCC.getFechaActualizacion() ))
														)
													{
														//sustituir los datos de la cuenta
														//ya que la del Buro es mas reciente
														//la reportada en ACT
														ctaAdd=null;
														// The history is formatted once and stored in both
														// the XML and PHH history fields, so both
														// representations start from the same text.
														if(ctaBuro.getHistPagos()!= null && ctaBuro.getHistPagos().length() > 0){
															if(ctaBuro.getHistPagos()!= null ){
																historicoAux = formateaHistoricoPago(ctaBuro.getHistPagos().trim());//mandar llamar metodo de separador PagarePagare
																ctaBuro.setsHistoricoXML(historicoAux);   // respaldar campo PagarePagare local de mopXML
																ctaBuro.setsHistoricoPHH(historicoAux);
															}

															try {
																ctaBuro.setsMOPXML(mapper.mapper("FrmPago", ctaBuro.getFormaPagos(), false));
																// The worst delay comes from
																// determinaPeorAtrasoDosPosiciones on the trimmed
																// history, translated through "FrmPago". A blank, a
																// single space, "V" or "--" gives 0. Any other value
																// is parsed as an integer, and a non-numeric one
																// throws into the catch, leaving the previous value.
																String valorMapper = mapper.mapper("FrmPago", determinaPeorAtrasoDosPosiciones(ctaBuro.getHistPagos().trim()), false);
																if(!"".equals(valorMapper) && !" ".equals(valorMapper) && !"V".equals(valorMapper) && !"--".equals(valorMapper)){
																	ctaBuro.setPeorAtrasoXML(Integer.valueOf(valorMapper));
																} else {
																	ctaBuro.setPeorAtrasoXML(0);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}

														if(ctaBuro.getNombreOtorgante()!=null){
															String nombOtor="";
															nombOtor =ctaBuro.getNombreOtorgante();
															ctaBuro.setNombreOtorgante(nombOtor);
														}
														// The bureau account takes the CC account's slot, so
														// a shared account appears once in the output.
														ctaAdd=ctaBuro;

														// Marking the entry as added makes the later pass
														// skip it, and it stops it matching another CC
														// account. The break ends the search at the first
														// match.
														suArrayVO.getCuentaVO(y).setAddToCtas(true);

														break;
													}

													// When the CC account wins, the bureau entry is
													// still formatted and marked added, so the later
													// pass does not append a duplicate.
													if(ctaBuro.getHistPagos()!= null){
														historicoAux = formateaHistoricoPago(ctaBuro.getHistPagos().trim());

														ctaBuro.setsHistoricoXML(historicoAux);   // respaldar campo PagarePagare local de mopXML
														ctaBuro.setsHistoricoPHH(historicoAux);
														try {
															ctaBuro.setsMOPXML(mapper.mapper("FrmPago", ctaBuro.getFormaPagos(), false));
															String valorMapper = mapper.mapper("FrmPago", determinaPeorAtrasoDosPosiciones(ctaBuro.getHistPagos().trim()), false);
															if(!"".equals(valorMapper) && !" ".equals(valorMapper) && !"V".equals(valorMapper) && !"--".equals(valorMapper)){
																ctaBuro.setPeorAtrasoXML(Integer.valueOf(valorMapper));
															} else {
																ctaBuro.setPeorAtrasoXML(0);
															}
														} catch (Exception e) {
															e.printStackTrace();
														}
													}

													// This break, like the one above, means only the
													// first qualifying bureau entry is consumed per CC
													// account.
													suArrayVO.getCuentaVO(y).setAddToCtas(true);

													break;
												}
											}else{
												// Runs when the account numbers match but the
												// opening days differ, or the bureau entry was
												// already used. The CC account copies its own
												// history, MOP and worst delay into the XML fields,
												// and the search continues with the next bureau
												// entry.
												ctaCC.setsHistoricoXML(ctaCC.getFormaPagoHist());
												ctaCC.setsMOPXML(ctaCC.getFormaPagos());
												ctaCC.setPeorAtrasoXML(ctaCC.getPeorAtraso());

												try {
													ctaBuro.setsMOPXML(mapper.mapper("FrmPago", ctaBuro.getFormaPagos(), false));
													String valorMapper = mapper.mapper("FrmPago", determinaPeorAtrasoDosPosiciones(ctaBuro.getHistPagos().trim()), false);
													if(!"".equals(valorMapper) && !" ".equals(valorMapper) && !"V".equals(valorMapper) && !"--".equals(valorMapper)){
														ctaBuro.setPeorAtrasoXML(Integer.valueOf(valorMapper));
													} else {
														ctaBuro.setPeorAtrasoXML(0);
													}
												} catch (Exception e) {
													e.printStackTrace();
												}
											} //FIN DE IF UR
										}//FIN DE VALIDACION SI TIENE VALOR CC EN FECHA UR
									}//fin_si No.cta coincide call center y burobait
								}
							}//end_if de ctaBuros!=null
						}// end _for de recorrido de arreglo CuentasVO de buro
					}

					// arrayPos only advances for kept accounts, so excluded ones leave no gap in
					// the front part of the array.
					if(exclusionAdd){
						cuentaINTLVOScoreAll[arrayPos]=ctaAdd;
						arrayPos++;
					}

				}//fin_si de discriminar cuentas call center

			}  //fin_for de leer cuentas de call center

			//ahora analizamos si se agregan valores de buro donde
			//el NoDeCta no exista en las cuentas de Call Center
			for(int z=0; z<suArrayVO.getCuentaVO().length;z++){
				// Each bureau account is appended unless an account already in the output has the
				// same trimmed number and this bureau entry is flagged as added.
				boolean AddCta=true;

				CuentaVO ctaBuro= suArrayVO.getCuentaVO(z);
				if(ctaBuro!=null){
					ctaBuro.setCveOrigen("0");  //se establece valor por bandera
					if(ctaBuro.getNombreOtorgante()!=null){
						// cUtility counts bureau names containing "COMUNICACIONES" or "SERV",
						// whether or not the account is later appended.
						if(ctaBuro.getNombreOtorgante().contains("COMUNICACIONES") || ctaBuro.getNombreOtorgante().contains("SERV"))
							cUtility ++;//para utility analizar
					}
				}

				// The scan covers the whole array, including trailing null slots, which are
				// skipped.
				for(int zz=0; zz<cuentaINTLVOScoreAll.length; zz++){
					if(cuentaINTLVOScoreAll[zz]!=null){
						CuentaVO ctaAll= cuentaINTLVOScoreAll[zz];

						if(ctaBuro!=null){ //solo se valida sobre ctaburo si soporta valores
							if(ctaBuro.getNoCuenta()!=null){
								if(ctaAll.getNoCuenta()!=null){
									if(ctaBuro.getNoCuenta().trim().equalsIgnoreCase(ctaAll.getNoCuenta().trim())){
										if(ctaBuro.isAddToCtas()){
											AddCta=false;
											break;
										}
									}
								}
							}
						}
					}
				}

				// A null bureau entry is never rejected by the scan above, because the check needs
				// ctaBuro non-null. The calls below therefore dereference it directly.
				if(AddCta){
					String historicoAux="";
					if(ctaBuro.getHistPagos()!= null){
						try {
							ctaBuro.setsMOPXML(mapper.mapper("FrmPago", ctaBuro.getFormaPagos(), false));
							String valorMapper = mapper.mapper("FrmPago", determinaPeorAtrasoDosPosiciones(ctaBuro.getHistPagos().trim()), false);
							if(!"".equals(valorMapper) && !" ".equals(valorMapper) && !"V".equals(valorMapper) && !"--".equals(valorMapper)){
								ctaBuro.setPeorAtrasoXML(Integer.valueOf(valorMapper));
							} else {
								ctaBuro.setPeorAtrasoXML(0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					cuentaINTLVOScoreAll[arrayPos]=ctaBuro; //aqui se agregan cuentas de Buro
					arrayPos++;
					// Only an exact name of "COMUNICACIONES" is left out of cNuevo. A name that
					// merely contains it still counts as new.
					if(!ctaBuro.getNombreOtorgante().equals("COMUNICACIONES"))
						cNuevo ++; //para cuentas nuevas
				}

			}//end_for

		}else if(hasCC){
			// This CC-only path checks exclusion against getClaveOtorgante, while the merge path
			// uses getsOtorganteScore. Excluded accounts leave trailing null slots.
			cuentaINTLVOScoreAll=new CuentaVO[superArrayResp.getCuentaVO().length];
			int y=0;
			for(int x=0; x<superArrayResp.getCuentaVO().length;x++){
				boolean exclusionAdd=true;
				CuentaVO ctaCC = superArrayResp.getCuentaVO(x);
				ctaCC.setCveOrigen("1");	//se establece valor por bandera
				// sOtorgantesEx is dereferenced only when exclusion is true and the key is
				// non-null.
				if(exclusion==true&&ctaCC.getClaveOtorgante()!=null){

					if(sOtorgantesEx.indexOf((ctaCC.getClaveOtorgante()))>=0){ //COMPARACION si otorgante es de excl. excl=false
						exclusionAdd=false;
					}

				}

				if(exclusionAdd){
					cuentaINTLVOScoreAll[y]=ctaCC;
					y++;
				}
			}

		}else if(hasBuro){
			try{
				// This bureau-only path copies every entry and counts each as new. A null entry
				// throws, and the catch stops the copy, leaving the remaining slots null.
				cuentaINTLVOScoreAll= new CuentaVO[suArrayVO.getCuentaVO().length];
				for(int y=0; y<suArrayVO.getCuentaVO().length;y++){
					CuentaVO ctaBuro= suArrayVO.getCuentaVO(y);
					ctaBuro.setCveOrigen("0");	//se establece valor por bandera
					cNuevo ++;
					String historicoAux="";
					// The history is processed only when it is non-empty. Otherwise the XML
					// history and MOP fields keep whatever they held before this call.
					if(ctaBuro.getHistPagos()!= null && ctaBuro.getHistPagos().length() > 0){

						if(ctaBuro.getHistPagos()!= null && ctaBuro.getHistPagos().length() > 0){
							historicoAux = formateaHistoricoPago(ctaBuro.getHistPagos().trim()); //mandar llamar método de separador PagarePagare
							ctaBuro.setsHistoricoXML(historicoAux);   // respaldar campo PagarePagare local de mopXML
							ctaBuro.setsHistoricoPHH(historicoAux);
						}

						try {
							ctaBuro.setsMOPXML(mapper.mapper("FrmPago", ctaBuro.getFormaPagos(), false));
							String valorMapper = mapper.mapper("FrmPago", determinaPeorAtrasoDosPosiciones(ctaBuro.getHistPagos().trim()), false);
							if(!"".equals(valorMapper) && !" ".equals(valorMapper) && !"V".equals(valorMapper) && !"--".equals(valorMapper)){
								ctaBuro.setPeorAtrasoXML(Integer.valueOf(valorMapper));
							} else {
								ctaBuro.setPeorAtrasoXML(0);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					if(ctaBuro.getNombreOtorgante()!=null){
						String nombOtor="";
						if(ctaBuro.getNombreOtorgante().contains("COMUNICACIONES"))
							cUtility ++;
						nombOtor =ctaBuro.getNombreOtorgante() ;
						ctaBuro.setNombreOtorgante(nombOtor);
					}

					cuentaINTLVOScoreAll[y]=ctaBuro; //aqui se agregan cuentas de Buro
				}//end_for de importar cuentas Buro
			}catch(Exception ex){
				ex.printStackTrace();

			}//end_catch

		} //FIN DEL IF EN CASO DE SOLO BURO

		//removiendo de arreglo resultante, CuentasVO que hayan resultado null
		int contCtaOK=0;
		// The loop counts non-null entries to size cuentaINTLVOScoreAllDepurado. When no path ran,
		// the array stays null and the result gets a null account array.
		if(cuentaINTLVOScoreAll!=null)
		{
			for(int i=0; i<cuentaINTLVOScoreAll.length;i++){
				CuentaVO cta = cuentaINTLVOScoreAll[i];
				if(cta!=null){

					contCtaOK++;
				}
			}

			cuentaINTLVOScoreAllDepurado=new CuentaVO[contCtaOK];

			for(int i=0; i<cuentaINTLVOScoreAll.length;i++)
			{
				CuentaVO cta = cuentaINTLVOScoreAll[i];
				if(cta!=null){
					// Bureau-origin accounts have their XML history rebuilt from getHistPagos, or
					// set to "" when it is null, and their MOP re-mapped, whichever path added
					// them.
					if(cta.getCveOrigen().equals("0")){
						if(cta.getHistPagos()!= null){
							String historicoAux = formateaHistoricoPago(cta.getHistPagos().trim());//mandar llamar metodo de separador PagarePagare
							cta.setsHistoricoXML(historicoAux); // respaldar campo PagarePagare local de mopXML
						} else{
							cta.setsHistoricoXML("");
						}
						try {
							cta.setsMOPXML(mapper.mapper("FrmPago", cta.getFormaPagos(), false));

						} catch (Exception e) {
							e.printStackTrace();
						}
						// For XML output the visible history and MOP fields are overwritten with
						// the translated XML values. The origin test repeats the enclosing
						// condition.
						if(sFormato.equals("XML")&&cta.getCveOrigen().equals("0")){
							cta.setFormaPagoHist(cta.getsHistoricoXML());
							cta.setFormaPagos(cta.getsMOPXML());
							cta.setsIdCuenta(cta.getsIdCuenta());
						}
					}

					cuentaINTLVOScoreAllDepurado[i] = cta;
				}
			}

		}

		// The purged and merged accounts replace the account array on the returned object.
		superArrayUnificado.setCuentaVO(cuentaINTLVOScoreAllDepurado);

		//analizando cuantos agregaciones se hicieron
		int tipoHitBC=6; //ERROR *PENDIENTE
		// Since the counters never go below zero, this branch is taken whenever cNuevo > 0. With
		// cNuevo 0, the result is 3 when nothing was counted, 4 when cUtility and cCompartido are
		// both positive, 1 when only cCompartido is positive, and 0 when only cUtility is
		// positive.
		if(cNuevo>0 && cUtility>=0&& cCompartido >=0){  //2
			tipoHitBC=2;
		}else if(cNuevo==0&&cUtility==0&&cCompartido==0){ //ninguna coincidencia 3
			tipoHitBC=3;
		}else if(cNuevo==0&&cUtility>0&&cCompartido>0){//4
			tipoHitBC=4;
		}else if(cNuevo==0){
			if(cCompartido>0){ //1
				tipoHitBC=1;
			}else{
				tipoHitBC=0;//error al querer unificar porque no se obtuvieron valores
			}
		}

		// The initial 6 is always overwritten, because the branches above cover every combination
		// of non-negative counters.
		superArrayUnificado.setTipoHitBC(tipoHitBC);

		//ahora se unifican las declaraciones

		String DeclaracionAll="";
		boolean saHasResumen=false;

		// saHasResumen records whether the CC side has a ResumenVO, so the joined text can be
		// written into it instead of into a new one.
		if(superArrayResp!=null){
			if(superArrayResp.getResumenVO()!=null){
				saHasResumen=true;
				if(superArrayResp.getResumenVO().getDeclaracion()!=null){
					if(superArrayResp.getResumenVO().getDeclaracion().length()>0){
						DeclaracionAll=superArrayResp.getResumenVO().getDeclaracion().trim();
						saHasResumen=true;
					}//FIN IF DECLARACION CC
				}//FIN IF DECLARACION CC
			}//FIN IF RESUMENVO CC
		} //FIN IF SA CC
		if(suArrayVO!=null){
			if(suArrayVO.getResumenVO()!=null){
				if(suArrayVO.getResumenVO().getDeclaracion()!=null){
					if(suArrayVO.getResumenVO().getDeclaracion().length()>0){
						// Declarations are joined with " | ". For example, "A" and "B" give "A |
						// B". An empty CC declaration with "B" gives " | B".
						DeclaracionAll=DeclaracionAll+ " | "+suArrayVO.getResumenVO().getDeclaracion().trim();
					}//FIN IF DECLARACION BURO
				}//fin if declaracion buro
			}//FIN IF RESUMENVO BURO
		}//FIN IF SA BURO
		if(DeclaracionAll.length()>0){

			// Writes into the returned object's existing ResumenVO when the CC side had one.
			// Otherwise a fresh ResumenVO holding only the declaration is attached.
			if(saHasResumen){
				superArrayUnificado.getResumenVO().setDeclaracion(DeclaracionAll);
			}else{
				ResumenVO resumenVO= new ResumenVO();
				resumenVO.setDeclaracion(DeclaracionAll);
				superArrayUnificado.setResumenVO(resumenVO);
			}
		}

		boolean hasConsultaCC=false;
		boolean hasConsultaBuro=false;
		ConsultaEfectuadaVO[] consultasVOAll=null;

		if(superArrayResp!=null){
			if(superArrayResp.getConsultaEfectuadaVO()!=null){
				if(superArrayResp.getConsultaEfectuadaVO().length>0){
					hasConsultaCC=true;
					for(int y=0; y<superArrayResp.getConsultaEfectuadaVO().length;y++){
						// CC queries are tagged "1", so the summary and consumers can tell them
						// from bureau queries.
						superArrayResp.getConsultaEfectuadaVO(y).setCveOrigen("1"); //se establece valor por bandera
					}
				}
			}
		}

		if(suArrayVO!=null){
			if(suArrayVO.getConsultaEfectuadaVO()!=null){
				if(suArrayVO.getConsultaEfectuadaVO().length>0){
					hasConsultaBuro=true;
					for(int y=0; y<suArrayVO.getConsultaEfectuadaVO().length;y++){
						suArrayVO.getConsultaEfectuadaVO(y).setCveOrigen("0");	//se establece valor por bandera
						try {
							// A null contract key defaults to "UK" and a null response type
							// defaults to "I" before translation through "TCont" and "TResp". A
							// failed lookup leaves the defaulted raw code in place.
							if(suArrayVO.getConsultaEfectuadaVO(y).getCveContrato() == null){
								suArrayVO.getConsultaEfectuadaVO(y).setCveContrato("UK");
							}
							suArrayVO.getConsultaEfectuadaVO(y).setCveContrato(mapper.mapper("TCont", suArrayVO.getConsultaEfectuadaVO(y).getCveContrato().toString(), false));
							if(suArrayVO.getConsultaEfectuadaVO(y).getCveTipoResp() == null){
								suArrayVO.getConsultaEfectuadaVO(y).setCveTipoResp("I");
							}
							suArrayVO.getConsultaEfectuadaVO(y).setCveTipoResp(mapper.mapper("TResp", suArrayVO.getConsultaEfectuadaVO(y).getCveTipoResp().toString(), false));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		// ArrayUtils.addAll builds a new array with CC queries first, then bureau queries. When
		// only one side has queries, that side's own array is reused.
		if(hasConsultaCC && hasConsultaBuro){
			consultasVOAll=(ConsultaEfectuadaVO[]) ArrayUtils.addAll(superArrayResp.getConsultaEfectuadaVO(), suArrayVO.getConsultaEfectuadaVO());
		}else{
			if(hasConsultaCC){
				consultasVOAll=superArrayResp.getConsultaEfectuadaVO();
			}else if(hasConsultaBuro){
				consultasVOAll=suArrayVO.getConsultaEfectuadaVO();
			}
		}

		superArrayUnificado.setConsultaEfectuadaVO(consultasVOAll);

		if(superArrayUnificado.getEncabezadoVO()!=null){
			if(superArrayUnificado.getEncabezadoVO().getNumeroOtorgante()!=null){
				// The summary is recomputed only for these four otorgante numbers. Any exception
				// inside stops the recomputation, leaving whatever ResumenVO fields were already
				// set.
				if(superArrayUnificado.getEncabezadoVO().getNumeroOtorgante().equals("000008") || superArrayUnificado.getEncabezadoVO().getNumeroOtorgante().equals("000142") ||
						superArrayUnificado.getEncabezadoVO().getNumeroOtorgante().equals("000270") || superArrayUnificado.getEncabezadoVO().getNumeroOtorgante().equals("000215")){

					try{

						int mop01=0;
						int mop02=0;
						int mop03=0;
						int mop04=0;
						int mop05=0;
						int mop06=0;
						int mop07=0;

						int contCtas=0;
						int contCtasCierre=0;
						int nCuentasPFH=0;
						int nCuentasRA=0;
						int nCuentasNA=0;
						int nCuentasCHN=0;
						int nCuentasD=0;
						int nCons6Meses=0;

						int mop01CC=0;
						int mop02CC=0;
						int mop03CC=0;
						int mop04CC=0;
						int mop05CC=0;
						int mop06CC=0;
						int mop07CC=0;

						int contCtasCC=0;
						int contCtasCierreCC=0;
						int nCuentasPFHCC=0;
						int nCuentasRACC=0;
						int nCuentasNACC=0;
						int nCuentasCHNCC=0;
						int nCuentasDCC=0;
						int nCons6MesesCC=0;

						Long et21RCrMax=0L;
						Long et21RCrMaxCC=0L;
						Long et22RLim=0L;
						Long et22RLimCC=0L;
						Long et23RSaldoA=0L;
						Long et23RSaldoACC=0L;
						Long et24RSaldoV=0L;
						Long et24RSaldoVCC=0L;
						Long et25RMontoP=0L;
						Long et25RMontoPCC=0L;
						Long et27FHCrMax=0L;
						Long et27FHCrMaxCC=0L;
						Long et28FH=0L;
						Long et28FHCC=0L;
						Long et29FH=0L;
						Long et29FHCC=0L;
						Long et30FH=0L;
						Long et30FHCC=0L;
						//fechas

						Calendar cal = Calendar.getInstance();
						// calToday is yesterday and cal is six months ago. Queries are counted
						// only when they fall strictly inside these two bounds.
						Calendar calToday = Calendar.getInstance();
						calToday.add(Calendar.DATE, -1);
						cal.add(Calendar.MONTH, -6);
						String patCon = "yyyy-MM-dd";
						SimpleDateFormat formatoCon = new SimpleDateFormat(patCon);
						Date fApReciente=null;
						Date fApAntigua=null;
						//readAll Ctas incluso buro para calcular MOP y etiqlim 21 y 24
						if(superArrayUnificado.getCuentaVO()!=null){
							if(superArrayUnificado.getCuentaVO().length>0){

								// Each account is assumed to have a non-null opening date and
								// origin. A null one throws and ends the whole summary through the
								// outer catch.
								for(int y=0; y<superArrayUnificado.getCuentaVO().length;y++){
									CuentaVO ctaResumen = superArrayUnificado.getCuentaVO(y);

									if(fApReciente == null){
										fApReciente=ctaResumen.getFechaApertura();
									}
									if(fApAntigua == null){
										fApAntigua=ctaResumen.getFechaApertura();
									}

									// fApAntigua ends up as the earliest opening date and
									// fApReciente as the latest, across both origins.
									if(ctaResumen.getFechaApertura().before(fApAntigua)){
										fApAntigua=ctaResumen.getFechaApertura();
									}
									if(ctaResumen.getFechaApertura().after(fApReciente)){
										fApReciente=ctaResumen.getFechaApertura();
									}

									// Origin "0" accounts feed the plain counters, and every other
									// origin feeds the CC-suffixed counters. The two sets are
									// summed when the summary is written.
									if(ctaResumen.getCveOrigen().equals("0")){
										contCtas++;

										if(ctaResumen.getFormaPagos()!=null){
											String auxFP=ctaResumen.getFormaPagos();

											// Only numeric MOP values are classified. 1 counts as
											// current, 2 to 6 go to their own counter plus NA and
											// CHN, and anything above 6 goes to mop07. A decimal
											// string passes the pattern but makes parseInt throw,
											// which aborts the summary.
											if(auxFP.matches("((-|\\+)?[0-9]+(\\.[0-9]+)?)+")){
												int valor=Integer.parseInt(auxFP);
												if(valor==1){
													mop01++;
												}else if(valor==2){
													mop02++;
													nCuentasNA++;
													nCuentasCHN++;
												}else if(valor==3){
													mop03++;
													nCuentasNA++;
													nCuentasCHN++;
												}else if(valor==4){
													mop04++;
													nCuentasNA++;
													nCuentasCHN++;
												}else if(valor==5){
													mop05++;
													nCuentasNA++;
													nCuentasCHN++;
												}else if(valor==6){
													mop06++;
													nCuentasNA++;
													nCuentasCHN++;
												}else if(valor>6){
													mop07++;
													nCuentasNA++;
													nCuentasCHN++;
												}

											}
										}
										//revision de sic y cuentasPFH
										if(ctaResumen.getTipoCta()!=null){
											if(ctaResumen.getTipoCta().equals("F")||ctaResumen.getTipoCta().equals("H") ||ctaResumen.getTipoCta().equals("M") || ctaResumen.getTipoCta().equals("I")
													){
												nCuentasPFH++;
												if(ctaResumen.getFechaCierreCta()==null){
													//PFH
													et27FHCrMax=et27FHCrMax+ctaResumen.getCreditoMaximo();
													et28FH=et28FH+ctaResumen.getSaldoActual();
													et29FH=et29FH+ctaResumen.getSaldoVencido();
													et30FH=et30FH+ctaResumen.getMontoPagar();
												}
											}else if(ctaResumen.getTipoCta().equals("R") ){	//solo revolvents validas
												// Revolving "R" accounts count toward RA. For open
												// bureau accounts, each amount is added only when it
												// is non-null.
												nCuentasRA++;
												if(ctaResumen.getFechaCierreCta()==null){
													if(ctaResumen.getCreditoMaximo()!= null) et21RCrMax=et21RCrMax+ctaResumen.getCreditoMaximo();
													if(ctaResumen.getLimiteCredito()!=null)  et22RLim=et22RLim+ctaResumen.getLimiteCredito();
													if(ctaResumen.getSaldoActual()!=null)    et23RSaldoA=et23RSaldoA+ctaResumen.getSaldoActual();
													if(ctaResumen.getSaldoVencido()!=null)   et24RSaldoV=et24RSaldoV+ctaResumen.getSaldoVencido();
													if(ctaResumen.getMontoPagar()!=null)     et25RMontoP=et25RMontoP+ctaResumen.getMontoPagar();
												}
											}
										}//Fin if tipo cuenta
										if(ctaResumen.getFechaCierreCta()!=null){
											contCtasCierre++;
										}
										//Conteo cuentas disputadas

										if(ctaResumen.getCvePrevencion()!=null){
											if(ctaResumen.getCvePrevencion().equals("AD")||ctaResumen.getCvePrevencion().equals("DR")){
												nCuentasD++;
											}
										}
										//fin cuentas Buro

									}else{  //inicio cuentas de Call Center

										// The CC branch mirrors the bureau branch above, but its
										// revolving sums have no null checks. A null amount there
										// throws into the outer catch.
										contCtasCC++;
										if(ctaResumen.getFormaPagos()!=null){
											String auxFP=ctaResumen.getFormaPagos();

											if(auxFP.matches("((-|\\+)?[0-9]+(\\.[0-9]+)?)+")){
												int valor=Integer.parseInt(auxFP);
												if(valor==1){
													mop01CC++;
												}else if(valor==2){
													mop02CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}else if(valor==3){
													mop03CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}else if(valor==4){
													mop04CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}else if(valor==5){
													mop05CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}else if(valor==6){
													mop06CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}else if(valor>6){
													mop07CC++;
													nCuentasNACC++;
													nCuentasCHNCC++;
												}

											}
										}

										//revision de sic y cuentasPFH
										if(ctaResumen.getTipoCta()!=null){
											if(ctaResumen.getTipoCta().equals("F")||ctaResumen.getTipoCta().equals("H") ||ctaResumen.getTipoCta().equals("M") || ctaResumen.getTipoCta().equals("I")
													){
												nCuentasPFHCC++;
												if(ctaResumen.getFechaCierreCta()==null){
													//PFH
													et27FHCrMaxCC=et27FHCrMaxCC+ctaResumen.getCreditoMaximo();
													et28FHCC=et28FHCC+ctaResumen.getSaldoActual();
													et29FHCC=et29FHCC+ctaResumen.getSaldoVencido();
													et30FHCC=et30FHCC+ctaResumen.getMontoPagar();
												}
											}else if(ctaResumen.getTipoCta().equals("R") ){	//solo revolvents validas
												nCuentasRACC++;
												if(ctaResumen.getFechaCierreCta()==null){
													et21RCrMaxCC=et21RCrMaxCC+ctaResumen.getCreditoMaximo();
													et22RLimCC=et22RLimCC+ctaResumen.getLimiteCredito();
													et23RSaldoACC=et23RSaldoACC+ctaResumen.getSaldoActual();
													et24RSaldoVCC=et24RSaldoVCC+ctaResumen.getSaldoVencido();
													et25RMontoPCC=et25RMontoPCC+ctaResumen.getMontoPagar();
												}
											}
										}//Fin if tipo cuenta
										if(ctaResumen.getFechaCierreCta()!=null){
											contCtasCierreCC++;
										}
										//Conteo cuentas disputadas
										if(ctaResumen.getCvePrevencion()!=null){
											if(ctaResumen.getCvePrevencion().equals("AD")||ctaResumen.getCvePrevencion().equals("DR")){
												nCuentasDCC++;

											}
										}

									}

								}

							}//fin if A_CC
						}//FIN IF NOCUENTAS UNIFICADAS

						//RecienteSolicitud_fecha & numero total de solicitudes y SolUltimos6Meses
						int contConsAll=0;
						Date fConsultaMR=null;

						if(superArrayUnificado.getConsultaEfectuadaVO()!=null){
							if(superArrayUnificado.getConsultaEfectuadaVO().length>0){
								for(int x=0; x<superArrayUnificado.getConsultaEfectuadaVO().length;x++){
									ConsultaEfectuadaVO ce = superArrayUnificado.getConsultaEfectuadaVO(x);
									if(ce!= null){
										if(ce.getFechaRegistro()!= null){
											contConsAll++;
											// fConsultaMR tracks the latest query date earlier
											// than yesterday. Later entries replace it only when
											// they are newer and still before yesterday.
											if(fConsultaMR==null){
												if(ce.getFechaRegistro().before(calToday.getTime())){
													fConsultaMR=ce.getFechaRegistro();
												}
											}

											if(fConsultaMR!=null){
												if(ce.getFechaRegistro().after(fConsultaMR) && ce.getFechaRegistro().before(calToday.getTime())){
													fConsultaMR=ce.getFechaRegistro();
												}
											}

											// For example, with today 2024-07-10, a query on
											// 2024-03-01 counts toward nCons6Meses, but one on
											// 2024-07-10 does not, because it is not before
											// yesterday.
											if(ce.getFechaRegistro().after(cal.getTime())&&ce.getFechaRegistro().before(calToday.getTime())){
												nCons6Meses++;
											}
										}
									}
								}
							}
						}

						if(superArrayUnificado.getResumenVO()!=null){

							long pasoL=0;
							int pasoI=0;

							//----TOTAL CTAS GENERAL
							superArrayUnificado.getResumenVO().setNCuentas(contCtasCC+contCtas);
							//----MOP_CUENTAS
							superArrayUnificado.getResumenVO().setNMOP7act(mop07+mop07CC);
							// Each MOP total is the bureau count plus the CC count for the same
							// class.
							superArrayUnificado.getResumenVO().setNMOP6act(mop06+mop06CC);
							superArrayUnificado.getResumenVO().setNMOP5act(mop05+mop05CC);
							superArrayUnificado.getResumenVO().setNMOP4act(mop04CC+mop04);
							superArrayUnificado.getResumenVO().setNMOP3act(mop03CC+mop03);
							superArrayUnificado.getResumenVO().setNMOP2act(mop02+mop02CC);
							superArrayUnificado.getResumenVO().setNMOP1act(mop01+mop01CC);

							// 3.- Cuentas | pFyH |
							superArrayUnificado.getResumenVO().setNCuentasPFH(nCuentasPFHCC+nCuentasPFH);

							// 4.-Cuentas |rev-ab; ra%|
							superArrayUnificado.getResumenVO().setNCuentasRA(nCuentasRACC+nCuentasRA);

							//5.- Cuentas cerradas
							superArrayUnificado.getResumenVO().setNCuentasC(contCtasCierreCC+contCtasCierre);

							// 6. cuentas | n.adv; n.adv%
							superArrayUnificado.getResumenVO().setNCuentasNA(nCuentasNACC+nCuentasNA);

							//7. cuentas | cr;!avi%
							superArrayUnificado.getResumenVO().setNCuentasCHN(nCuentasCHNCC+nCuentasCHN);

							//----Solicitudes sum(SolUlt6M+S)
							pasoL=superArrayUnificado.getResumenVO().getNSolicitudesU6M();
							// Recent queries are added to the value already in the ResumenVO
							// rather than replacing it.
							superArrayUnificado.getResumenVO().setNSolicitudesU6M(pasoL+nCons6Meses);

							//se debe evaluar tipo de Deuda revolvente (RA)
							// SUMA de etiq1+etiq2
							superArrayUnificado.getResumenVO().setTCreditoMaximo(et21RCrMax+et21RCrMaxCC);

							//SUMA de 22RLim + 22RLimCC
							superArrayUnificado.getResumenVO().setTLimiteCreditoCRyA(et22RLim+et22RLimCC);
							//eti23
							superArrayUnificado.getResumenVO().setTSaldosActualesCRyA(et23RSaldoA+et23RSaldoACC);
							//eti24
							//verificar si debe aplicarse valor negativo para campo
							superArrayUnificado.getResumenVO().setTSaldosVencidosCRyA(et24RSaldoV+et24RSaldoVCC);
							//eti25
							superArrayUnificado.getResumenVO().setTPagosCRyA(et25RMontoP+et25RMontoPCC);

							//el limite de credito puede ser 0, se evita la division
							pasoL=et22RLimCC+et22RLim;
							// The utilization percentage is computed only when the combined
							// revolving limit is positive, which avoids dividing by zero.
							if(pasoL>0){

								// Integer division truncates. For example, balances of 2,599 over
								// a limit of 10,000 give 25.
								Long pasob= (et23RSaldoA+et23RSaldoACC)*100/pasoL;
								int x=(int)(pasob.longValue());

								superArrayUnificado.getResumenVO().setPLimiteCreditoUsado(x);

							}else{
								superArrayUnificado.getResumenVO().setPLimiteCreditoUsado(0L);
							}

							superArrayUnificado.getResumenVO().setTCreditosMaximosCuentasPFyH(et27FHCrMax+et27FHCrMaxCC);

							superArrayUnificado.getResumenVO().setTSaldosActualesCPFyH(et28FH+et28FHCC);

							superArrayUnificado.getResumenVO().setTSaldosVencidosCPFyH(et29FH+et29FHCC);

							superArrayUnificado.getResumenVO().setITotalPagosCPFyH(et30FH+et30FHCC);

							// NMOP99 receives the same value as NMOP7act, the count of MOP values
							// above 6.
							superArrayUnificado.getResumenVO().setNMOP99(mop07+mop07CC);

							// Both dates stay null when the unified result has no accounts.
							superArrayUnificado.getResumenVO().setFechaApAntigua(fApAntigua);
							superArrayUnificado.getResumenVO().setFechaApReciente(fApReciente);

							//solicitudes

							if(contConsAll>0) contConsAll--;

							// The total is the count of dated queries, reduced by one when that
							// count is positive.
							superArrayUnificado.getResumenVO().setNtSolicitudes(contConsAll);

							superArrayUnificado.getResumenVO().setFechaRecienteSolRep(fConsultaMR);

						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}
		// The returned object is superArrayResp itself, now holding the merged accounts, queries,
		// declaration, hit type and summary.
		return superArrayUnificado;
	}

}
